/*
 * Provides one shared zzqp instance, for_, which zzkw's field table passes along.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzkv implements zzqp {
    public static final zzqp for_ = new zzkv();

    public zzkv() {}
}
