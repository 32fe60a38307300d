/*
 * One shared zzqp instance in for_, handed out by zzoy.for_().
 */
package com.google.android.gms.internal.consent_sdk;

final class zzox implements zzqp {
   public static final zzqp for_ = new zzox();

   public zzox() {
   }
}
