/*
 * Builds one shared zzrj from zzsz.STRING and zzsz.INT64 with defaults.
 */
package com.google.android.gms.internal.consent_sdk;

abstract class zzle {
    public static final zzrj for_;

    static {
        for_ = zzrj.case_(zzsz.STRING, "", zzsz.INT64, 0L);
    }
}
