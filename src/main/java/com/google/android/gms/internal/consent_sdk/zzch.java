/*
 * Holds a string, a nullable Integer and an int defaulting to 1.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzch {
    public String for_;
    public Integer new_;
    public int try__2 = 1;

    public zzch() {
    }
}
