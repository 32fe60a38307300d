/*
 * Provides one shared zzqp instance, for_, which zzkq's field table passes along.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzkn implements zzqp {
    public static final zzqp for_ = new zzkn();

    public zzkn() {}
}
