/*
 * Builder for zzif: break_ and catch_ call goto_() and then pass a zzhc record or a long to zzif
 * helpers on this.default_, returning this for chaining.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzid extends zzqj implements zzrr {
    public zzid(zzie parentForm) {
        super(zzif.throws_());
    }

    public final zzid break_(zzhc record) {
        goto_();
        zzif.default_((zzif) this.default_, record);
        return this;
    }

    public final zzid catch_(long j) {
        goto_();
        zzif.extends_((zzif) this.default_, j);
        return this;
    }
}
