/*
 * Provides one shared zzqp instance, for_, which zzjz's field table passes along.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzjy implements zzqp {
    public static final zzqp for_ = new zzjy();

    public zzjy() {}
}
