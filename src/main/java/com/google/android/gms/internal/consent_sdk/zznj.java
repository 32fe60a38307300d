/*
 * One shared zzqp instance in for_, placed at index 2 of zznl's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zznj implements zzqp {
   public static final zzqp for_ = new zznj();

   public zznj() {
   }
}
