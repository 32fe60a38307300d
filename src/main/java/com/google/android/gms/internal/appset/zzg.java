/*
 * Proxy for the app set service whose i writes the request and then the callback after the
 * interface token and sends them as transaction 1; the answer arrives later through the callback,
 * not through the reply.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements IInterface {

    public zzg(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void i(com.google.android.gms.appset.zza appSetIdRequest, zzf appSetIdCallback) throws RemoteException {
        Parcel obtainRequestParcel = g();
        zzc.new_(obtainRequestParcel, appSetIdRequest);
        zzc.try__2(obtainRequestParcel, appSetIdCallback);
        h(1, obtainRequestParcel);
    }
}
