/*
 * Mutable holder for three string fields, all null until set.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzcf {
    public String for_;
    public String new_;
    public String try__2;

    public zzcf() {
    }
}
