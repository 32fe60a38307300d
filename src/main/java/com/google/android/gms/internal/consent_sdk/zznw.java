/*
 * A zzqj subtype that ignores its argument and starts from zznx's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznw extends zzqj implements zzrr {
   public zznw(zzog unused) {
      super(zznx.switch_());
   }
}
