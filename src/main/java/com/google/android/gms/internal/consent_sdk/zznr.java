/*
 * One shared zzqp instance in for_, placed at index 2 of zznu's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zznr implements zzqp {
   public static final zzqp for_ = new zznr();

   public zznr() {
   }
}
