/*
 * One shared zzqp instance in for_, handed out by zzow.for_().
 */
package com.google.android.gms.internal.consent_sdk;

final class zzov implements zzqp {
   public static final zzqp for_ = new zzov();

   public zzov() {
   }
}
