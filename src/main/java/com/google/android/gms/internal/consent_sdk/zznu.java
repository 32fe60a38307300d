/*
 * A type with three int fields, reached through this_. Its static block registers one default
 * instance, and switch_ returns that same object on every call.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznu extends zzqm implements zzrr {
   private static final zznu zzb;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      zznu instance = new zznu();
      zzb = instance;
      zzqm.static_(zznu.class, instance);
   }

   public static zznu switch_() {
      return zzb;
   }

   /**
    * Number 3 builds the table with zznr and zzns, 4 returns a new zznu, 5 a zznq and 6 zzb.
    */
   @Override
   public final Object this_(int number, Object arg, Object extra) {
      switch(number - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", zznr.for_, "", zzns.for_};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznu();
         case 4:
            return new zznq(null);
         case 5:
            return zzb;
      }
   }
}
