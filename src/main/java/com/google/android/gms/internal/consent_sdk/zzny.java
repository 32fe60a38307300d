/*
 * A zzqj subtype that ignores its argument and starts from zzod's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzny extends zzqj implements zzrr {
   public zzny(zzog unused) {
      super(zzod.switch_());
   }
}
