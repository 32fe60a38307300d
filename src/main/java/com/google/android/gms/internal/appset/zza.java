/*
 * Base Binder proxy for the app set service, with its descriptor fixed in the constructor: g
 * starts a request with that interface token, and h sends it as a blocking two-way call, rethrows
 * any exception the service wrote, and recycles both parcels, so callers get no reply data.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zza implements IInterface {

    public final IBinder final_;
    public final String default_;

    public zza(IBinder binder, String str) {
        this.final_ = binder;
        default_ = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return final_;
    }

    public final Parcel g() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(default_);
        return obtain;
    }

    public final void h(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            final_.transact(1, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
