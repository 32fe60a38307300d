/*
 * Shared zzqp instance for_, which zzhw places in its this_ schema array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzhv implements zzqp {
    public static final zzqp for_ = new zzhv();

    public zzhv() {
    }
}
