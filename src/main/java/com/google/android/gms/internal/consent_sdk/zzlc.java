/*
 * Provides one shared zzqp instance, for_, created once at class load.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzlc implements zzqp {
    public static final zzqp for_ = new zzlc();

    public zzlc() {}
}
