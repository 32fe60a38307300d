/*
 * Chaining wrapper seeded with zzgt's shared instance. break_ and catch_ each call goto_() and
 * then write a string into default_ through zzgt's static setters, returning this so that calls
 * can be strung together.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgs extends zzqj implements zzrr {
    public zzgs(zzhb unused) {
        super(zzgt.throws_());
    }

    public final zzgs break_(String str) {
        // goto_() runs before every write, and the cast of default_ to zzgt throws
        // ClassCastException if it holds another type.
        goto_();
        zzgt.default_((zzgt) default_, str);
        return this;
    }

    public final zzgs catch_(String str) {
        goto_();
        zzgt.extends_((zzgt) default_, str);
        return this;
    }
}
