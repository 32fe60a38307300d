/*
 * One shared zzqp instance in for_, placed at index 4 of zzoa's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzoc implements zzqp {
   public static final zzqp for_ = new zzoc();

   public zzoc() {
   }
}
