/*
 * Builder for zzgw messages: each setter calls goto_() first, then writes through a zzgw static
 * helper into this.default_ and returns this so calls can be chained.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgv extends zzqj implements zzrr {
    /**
     * parentBuilder is never read; the builder starts from zzgw's shared default instance returned
     * by throws_().
     */
    public zzgv(zzhb parentBuilder) {
        super(zzgw.throws_());
    }

    public final zzgv break_(int i) {
        goto_();
        zzgw.default_((zzgw) this.default_, i);
        return this;
    }

    public final zzgv catch_(String str) {
        goto_();
        zzgw.extends_((zzgw) this.default_, str);
        return this;
    }

    public final zzgv class_(String str) {
        goto_();
        zzgw.finally_((zzgw) this.default_, str);
        return this;
    }

    public final zzgv const_(int i) {
        goto_();
        zzgw.package_((zzgw) this.default_, i);
        return this;
    }
}
