/*
 * Base Binder proxy for a remote service whose interface descriptor is fixed in the constructor: g
 * starts a request parcel with that token, and h sends it and returns the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zza implements IInterface {

    public final IBinder final_;
    public final String default_;

    public zza(IBinder binder, String str) {
        this.final_ = binder;
        default_ = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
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

    /**
     * The request parcel is recycled in every case; the reply is returned only after readException
     * finds no remote error, and the caller must recycle it.
     */
    public final Parcel h(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            final_.transact(code, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }
}
