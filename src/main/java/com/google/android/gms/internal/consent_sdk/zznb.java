/*
 * A type with three int fields whose behaviour is reached through this_. The static block creates
 * one default instance, keeps it in zzb and registers it with zzqm.static_. switch_ hands out that
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznb extends zzqm implements zzrr {
   private static final zznb zzb;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      zznb instance = new zznb();
      zzb = instance;
      zzqm.static_(zznb.class, instance);
   }

   public static zznb switch_() {
      return zzb;
   }

   /**
    * The number is shifted down by one. So 3 returns the zzqm.native_ table, 4 a fresh zznb, 5 a
    * zzmy, 6 the default and 1 the byte 1. 2 or anything else ends in a NullPointerException from
    * throw null.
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
            Object[] objects = new Object[]{"", "", zzos.for_(), "", zzmz.for_};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznb();
         case 4:
            return new zzmy(null);
         case 5:
            return zzb;
      }
   }
}
