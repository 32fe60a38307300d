/*
 * One shared zzqp instance in for_, handed out by zzos.for_().
 */
package com.google.android.gms.internal.consent_sdk;

final class zzor implements zzqp {
   public static final zzqp for_ = new zzor();

   public zzor() {
   }
}
