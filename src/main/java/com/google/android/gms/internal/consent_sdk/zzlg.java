/*
 * zzqj subclass started from zzlh's default instance; zzlh creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlg extends zzqj implements
 zzrr {
    public zzlg(final zzli parent) {
        super(zzlh.switch_());
    }
}
