/*
 * A zzqj subtype that ignores its argument and starts from zzoa's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznz extends zzqj implements zzrr {
   public zznz(zzog unused) {
      super(zzoa.switch_());
   }
}
