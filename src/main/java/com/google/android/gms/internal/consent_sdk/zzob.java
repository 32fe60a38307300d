/*
 * One shared zzqp instance in for_, placed at index 2 of zzoa's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzob implements zzqp {
   public static final zzqp for_ = new zzob();

   public zzob() {
   }
}
