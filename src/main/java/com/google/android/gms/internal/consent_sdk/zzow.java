/*
 * Static accessor whose for_() returns zzov's shared instance, the same object on every call.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzow {
   public static zzqp for_() {
      return zzov.for_;
   }
}
