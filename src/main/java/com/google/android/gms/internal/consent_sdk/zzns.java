/*
 * One shared zzqp instance in for_, placed at index 4 of zznu's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzns implements zzqp {
   public static final zzqp for_ = new zzns();

   public zzns() {
   }
}
