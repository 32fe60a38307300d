/*
 * Builds the per-form part of the graph from a parent zzah component and a bound zzbs value. It
 * reuses the parent's providers for the application, the executor, the handler and the shared
 * services. zza returns the zzbe produced by the zzbf provider.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzak implements zzaz
{
    public final zzah for_;

    public final zztk new_;
    public final zztk try__2;
    public final zztk case_;
    public final zztk else_;
    public final zztk goto_;

    public zzak(final zzah component, final zzbs content) {
        super();
        this.for_ = component;
        this.new_ = zztg.for_(zzca.for_(component.try__2));
        this.try__2 = zzti.for_(content);
        // Filled in below, after the providers that depend on it exist.
        this.case_ = new zztf();
        this.else_ = zzce.new_(
                component.try__2,
                this.new_,
                zzau.for_,
                zzaw.for_,
                component.catch_,
                component.final_,
                this.case_,
                component.case_
        );
        this.goto_ = zzby.new_(
                this.new_,
                zzau.for_,
                this.else_
        );

        // goto_ depends on else_, which was built with case_, and zzbf depends on goto_. This call
        // closes that cycle by setting case_'s target once all three exist.
        zztf.for_(this.case_, zztg.for_(
                zzbf.for_(
                        component.try__2,
                        component.else_,
                        new_,
                        component.case_,
                        try__2,
                        goto_,
                        component.throw_
                )
        ));
    }


    @Override
    public final zzbe zza() {
        return (zzbe) case_.zzb();
    }
}
