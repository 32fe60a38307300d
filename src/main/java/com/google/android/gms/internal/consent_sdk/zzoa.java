/*
 * A type with three int fields, reached through this_. The static block registers the default
 * instance kept in zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoa extends zzqm implements zzrr {
   private static final zzoa zzb;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      zzoa instance = new zzoa();
      zzb = instance;
      zzqm.static_(zzoa.class, instance);
   }

   public static zzoa switch_() {
      return zzb;
   }

   /**
    * Number 3 builds the table with zzob.for_ at index 2 and zzoc.for_ at 4, 4 returns a new zzoa,
    * and 5 returns a zznz.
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
            Object[] objects = new Object[]{"", "", zzob.for_, "", zzoc.for_};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zzoa();
         case 4:
            return new zznz(null);
         case 5:
            return zzb;
      }
   }
}
