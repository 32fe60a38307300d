/*
 * Builder for zzha with one setter that calls goto_() and then zzha.default_ on this.default_,
 * returning this for chaining.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgz extends zzqj implements zzrr {
    public zzgz(zzhb parentBuilder) {
        super(zzha.throws_());
    }

    public final zzgz break_(String str) {
        goto_();
        zzha.default_((zzha) this.default_, str);
        return this;
    }
}
