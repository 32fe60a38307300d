/*
 * A type with two int fields, reached through this_. The static block registers its single default
 * instance, returned by switch_.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzok extends zzqm implements zzrr {
   private static final zzok zzb;
   private int zzd;
   private int zze;

   static {
      zzok instance = new zzok();
      zzb = instance;
      zzqm.static_(zzok.class, instance);
   }

   public static zzok switch_() {
      return zzb;
   }

   /**
    * Number 3 passes a two-string table to zzqm.native_, 4 returns a new zzok, 5 a zzoi and 6 zzb.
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
            Object[] objects = new Object[]{"", ""};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zzok();
         case 4:
            return new zzoi(null);
         case 5:
            return zzb;
      }
   }
}
