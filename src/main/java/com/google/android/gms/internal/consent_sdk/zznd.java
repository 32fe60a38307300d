/*
 * One shared zzqp instance in for_, placed in both zznh's and zznn's tables.
 */
package com.google.android.gms.internal.consent_sdk;

final class zznd implements zzqp {
   public static final zzqp for_ = new zznd();

   public zznd() {
   }
}
