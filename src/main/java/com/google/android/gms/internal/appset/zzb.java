/*
 * Binder stub base for the app set ID callback: incoming calls are checked here and then handed to
 * the subclass's g.
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzb extends Binder implements IInterface {

    public zzb(String str) {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean g(int code, Parcel parcel, Parcel parcel2, int flags);

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes above the user range, whose last value is 16777215, go to Binder's default
        // handling, which covers system transactions; user codes must first carry this interface's
        // token or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return g(code, parcel, parcel2, flags);
    }
}
