/*
 * A zzqj subtype that ignores its argument and starts from zzoh's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznv extends zzqj implements zzrr {
   public zznv(zzog unused) {
      super(zzoh.switch_());
   }
}
