/*
 * Proxy for the advertising ID service built on zza: each method sends a request with its own
 * transaction code, reads one value from the reply and recycles the reply before returning. zzc
 * uses code 1 and reads a string, while zzd uses code 6 and zze code 2, both reading an int as a
 * boolean.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {

    public zzd(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel transactAndReadException = h(1, g());
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean zzd() throws RemoteException {
        Parcel transactAndReadException = h(6, g());
        boolean readBoolean = zzc.new_(transactAndReadException);
        transactAndReadException.recycle();
        return readBoolean;
    }

    @Override
    public final boolean zze(boolean z) throws RemoteException {
        Parcel obtainRequestParcel = g();
        zzc.for_(obtainRequestParcel, true);
        Parcel transactAndReadException = h(2, obtainRequestParcel);
        boolean readBoolean = zzc.new_(transactAndReadException);
        transactAndReadException.recycle();
        return readBoolean;
    }
}
