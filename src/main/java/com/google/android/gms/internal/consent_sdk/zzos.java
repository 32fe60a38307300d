/*
 * Static accessor whose for_() returns zzor's shared instance; zznb's table calls it.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzos {
   public static zzqp for_() {
      return zzor.for_;
   }
}
