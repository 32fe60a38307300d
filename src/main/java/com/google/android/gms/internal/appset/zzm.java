/*
 * RemoteCall run once the client is connected: it takes the bound service from obj, sends an empty
 * request, and registers a zzo callback that completes the TaskCompletionSource passed in as obj2.
 */
package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final zzp for_;

    public zzm(zzp client) {
        this.for_ = client;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        zzp gmsAppSetIdClient = this.for_;
        ((zzg) ((zzd) obj).getService()).i(new com.google.android.gms.appset.zza(null, null), new zzo(gmsAppSetIdClient, (TaskCompletionSource) obj2));
    }
}
