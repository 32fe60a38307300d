/*
 * A zzqj subtype that ignores its argument and starts from zzoo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzol extends zzqj implements zzrr {
   public zzol(zzon unused) {
      super(zzoo.switch_());
   }
}
