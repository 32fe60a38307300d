/*
 * Chaining wrapper seeded with zzhc's shared instance from zzhc.throws_(). Each of its six setters
 * calls goto_() and then passes its argument to one of zzhc's static setters on default_,
 * returning this. break_ and catch_ take strings; the other four take a zzgt, zzgw, zzgy or zzha.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgu extends zzqj implements zzrr {
    public zzgu(zzhb unused) {
        super(zzhc.throws_());
    }

    public final zzgu break_(String str) {
        // goto_() precedes the write here, the same order every setter in this class and in zzgs
        // follows.
        goto_();
        zzhc.default_((zzhc) default_, str);
        return this;
    }

    public final zzgu catch_(String str) {
        goto_();
        zzhc.extends_((zzhc) default_, str);
        return this;
    }

    /**
     * Stores a whole zzgt through zzhc.finally_, unlike break_ and catch_, which store plain
     * strings.
     */
    public final zzgu class_(zzgt value) {
        goto_();
        zzhc.finally_((zzhc) default_, value);
        return this;
    }

    public final zzgu const_(zzgw value) {
        goto_();
        zzhc.package_((zzhc) default_, value);
        return this;
    }

    public final zzgu final_(zzgy value) {
        goto_();
        zzhc.private_((zzhc) default_, value);
        return this;
    }

    public final zzgu super_(zzha value) {
        goto_();
        zzhc.abstract_((zzhc) default_, value);
        return this;
    }
}
