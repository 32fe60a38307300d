/*
 * Holds a string and an int that starts at 1.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzcm {
    public String for_;
    public int new_ = 1;

    public zzcm() {
    }
}
