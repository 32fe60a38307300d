/*
 * Shared zzqp instance for_, which zzia places in its this_ schema array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzhz implements zzqp {
    public static final zzqp for_ = new zzhz();

    public zzhz() {
    }
}
