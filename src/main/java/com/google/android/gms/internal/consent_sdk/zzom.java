/*
 * One shared zzqp instance in for_, placed twice in zzoo's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzom implements zzqp {
   public static final zzqp for_ = new zzom();

   public zzom() {
   }
}
