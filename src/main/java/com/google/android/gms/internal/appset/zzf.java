/*
 * Callback that receives a call's Status together with its app set data.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
    void const_(Status status, com.google.android.gms.appset.zzc appSetIdData);
}
