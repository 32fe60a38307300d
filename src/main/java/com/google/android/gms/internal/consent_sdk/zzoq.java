/*
 * Static accessor whose for_() returns zzop's shared instance, the same object on every call.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzoq {
   public static zzqp for_() {
      return zzop.for_;
   }
}
