/*
 * Callback stub: for code 1 it reads a Status and then the app set data from the parcel, in that
 * order, and passes both to const_; any other code returns false as unhandled.
 */
package com.google.android.gms.internal.appset;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zze extends zzb implements zzf {

    public zze() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean g(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        const_((Status) zzc.for_(parcel, Status.CREATOR),
                (com.google.android.gms.appset.zzc) zzc.for_(parcel, com.google.android.gms.appset.zzc.CREATOR));
        return true;
    }
}
