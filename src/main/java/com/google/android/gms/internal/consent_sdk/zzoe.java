/*
 * A zzqj subtype that ignores its argument and starts from zzof's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoe extends zzqj implements zzrr {
   public zzoe(zzog unused) {
      super(zzof.switch_());
   }
}
