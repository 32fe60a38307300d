/*
 * One shared zzqp instance in for_, placed at index 4 of zznl's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zznk implements zzqp {
   public static final zzqp for_ = new zznk();

   public zznk() {
   }
}
