/*
 * One shared zzqp instance in for_, handed out by zzou.for_().
 */
package com.google.android.gms.internal.consent_sdk;

final class zzot implements zzqp {
   public static final zzqp for_ = new zzot();

   public zzot() {
   }
}
