/*
 * One shared zzqp instance in for_, placed in zznh's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzne implements zzqp {
   public static final zzqp for_ = new zzne();

   public zzne() {
   }
}
