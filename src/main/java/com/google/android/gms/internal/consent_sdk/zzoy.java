/*
 * Static accessor whose for_() returns zzox's shared instance; zznp's table calls it.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzoy {
   public static zzqp for_() {
      return zzox.for_;
   }
}
