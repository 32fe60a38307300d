/*
 * One shared zzqp instance in for_, handed out by zzoq.for_().
 */
package com.google.android.gms.internal.consent_sdk;

final class zzop implements zzqp {
   public static final zzqp for_ = new zzop();

   public zzop() {
   }
}
