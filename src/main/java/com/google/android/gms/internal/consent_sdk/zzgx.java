/*
 * Chaining builder for zzgy: each setter calls goto_() and then the matching zzgy static helper on
 * this.default_, returning this.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgx extends zzqj implements zzrr {
    public zzgx(zzhb parentBuilder) {
        super(zzgy.throws_());
    }

    public final zzgx break_(String str) {
        goto_();
        zzgy.default_((zzgy) this.default_, str);
        return this;
    }

    public final zzgx catch_(long j) {
        goto_();
        zzgy.extends_((zzgy) this.default_, j);
        return this;
    }

    /**
     * The raw i is passed on, and zzgy.finally_ stores i - 2.
     */
    public final zzgx class_(int i) {
        goto_();
        zzgy.finally_((zzgy) this.default_, i);
        return this;
    }
}
