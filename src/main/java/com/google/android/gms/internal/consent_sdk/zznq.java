/*
 * A zzqj subtype that ignores its argument and starts from zznu's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznq extends zzqj implements zzrr {
   public zznq(zznt unused) {
      super(zznu.switch_());
   }
}
