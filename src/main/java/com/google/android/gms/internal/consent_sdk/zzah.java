/*
 * Builds the consent SDK's object graph once from an Application. The constructor turns the
 * application into a provider and creates every other provider from ones made before it, wrapping
 * some with zztg.for_. The three overridden getters each ask one of these providers for its value.
 * else_ hands the component itself to zzag, so form builders can reach the same providers.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Wires the providers of the consent SDK's dependency graph.
 */
final class zzah extends zza
{
    /**
     * Always this component; zzag reads it through else_.
     */
    public final zzah new_;
    public final zztk try__2;
    public final zztk case_;
    public final zztk else_;
    public final zztk goto_;
    public final zztk this_;
    public final zztk break_;
    public final zztk catch_;
    public final zztk class_;
    public final zztk const_;
    public final zztk final_;
    public final zztk super_;
    public final zztk throw_;
    public final zztk while_;
    public final zztk import_;
    public final zztk native_;


    public zzah(Application application) {
        this.new_ = this;
        this.try__2 = zzti.for_(application);
        this.case_ = zztg.for_(zzar.for_(try__2));
        this.else_ = zztg.for_(zzae.for_);
        // Each provider must be assigned before a later line passes it as an argument. Moving a
        // line above its inputs would pass null, because a final field read before its assignment
        // in a constructor is still null.
        this.goto_ = new zzag(new_);
        this.this_ = zztg.for_(
                zzbr.for_(
                        goto_, zzaw.for_)
        );
        this.break_ = zzq.new_(
                try__2,
                case_
        );
        this.catch_ = zztg.for_(
                zzf.for_(zzaw.for_)
        );
        this.class_ = zztg.for_(
                zzan.for_(try__2)
        );
        this.const_ = zztg.for_(
                zzm.for_(try__2, class_)
        );
        this.final_ = zzap.new_(
                try__2,
                case_,
                const_,
                zzaw.for_
        );
        this.super_ = zztg.for_(
                zzcp.for_(try__2)
        );
        this.throw_ = zztg.for_(
                zzcs.for_(
                        else_,
                        try__2,
                        zzaw.for_,
                        super_,
                        zzas.for_
                )
        );
        // Arguments follow zzac's expected order: the zzf-based provider, the zzap factory, the
        // zzaq store provider and the zzcs-based coordinator. final_ must be the zzap built above,
        // because zzac casts it to that type.
        this.while_ = zzac.new_(
                catch_,
                final_,
                case_,
                throw_
        );
        this.import_ = zzx.new_(
                try__2,
                else_,
                zzau.for_,
                zzaw.for_,
                case_,
                this_,
                break_,
                while_,
                catch_,
                throw_
        );
        this.native_ = zztg.for_(
                zzk.for_(
                        case_,
                        import_,
                        this_,
                        throw_
                )
        );
    }

    public static zzah else_(zzah component) {
        return component.new_;
    }

    @Override
    public final zzcr case_() {
        // Returns what the zzcs-based throw_ provider yields, cast to zzcr.
        return (zzcr) this.throw_.zzb();
    }

    @Override
    public final zzj new_() {
        return (zzj) this.native_.zzb();
    }

    @Override
    public final zzbq try__2() {
        return (zzbq) this.this_.zzb();
    }
}
