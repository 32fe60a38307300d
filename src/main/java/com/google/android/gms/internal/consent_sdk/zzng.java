/*
 * One shared zzqp instance in for_, placed in zznh's table just before zzqa.class.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzng implements zzqp {
   public static final zzqp for_ = new zzng();

   public zzng() {
   }
}
