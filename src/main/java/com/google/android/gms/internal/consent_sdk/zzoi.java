/*
 * A zzqj subtype that ignores its argument and starts from zzok's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoi extends zzqj implements zzrr {
   public zzoi(zzoj unused) {
      super(zzok.switch_());
   }
}
