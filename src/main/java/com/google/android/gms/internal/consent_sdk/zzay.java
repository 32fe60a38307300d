/*
 * Builder step that takes form content through for_ and produces a zzaz through zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public interface zzay {

    zzay for_(zzbs content);

    zzaz zzb();
}
