/*
 * Static accessor whose for_() returns zzot's shared instance, the same object on every call.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzou {
   public static zzqp for_() {
      return zzot.for_;
   }
}
