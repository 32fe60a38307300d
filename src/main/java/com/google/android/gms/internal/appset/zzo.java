/*
 * Bridges the service's callback to a Task: const_ completes the source with an AppSetIdInfo built
 * from the data when the Status succeeds, or with an ApiException otherwise; null data yields a
 * null result.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    public final TaskCompletionSource final_;

    public zzo(zzp client, TaskCompletionSource source) {
        final_ = source;
    }

    @Override
    public final void const_(Status status, com.google.android.gms.appset.zzc data) {
        TaskUtil.setResultOrApiException(status, data != null ? new AppSetIdInfo(data.zzb(), data.zza()) : null, final_);
    }
}
