/*
 * Holds one shared zzqp instance in for_, used in zznb's table.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmz implements zzqp {
   public static final zzqp for_ = new zzmz();

   public zzmz() {
   }
}
