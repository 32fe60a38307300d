/*
 * Holds four nullable Integer fields, all null until assigned.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzci {
    public Integer case_;
    public Integer for_;
    public Integer new_;
    public Integer try__2;

    public zzci() {
    }
}
