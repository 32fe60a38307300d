/*
 * A type with an int and a long field, reached through the number-keyed this_. The static block
 * registers its single default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzof extends zzqm implements zzrr {
   private static final zzof zzb;
   private int zzd;
   private long zze;

   static {
      zzof instance = new zzof();
      zzb = instance;
      zzqm.static_(zzof.class, instance);
   }

   public static zzof switch_() {
      return zzb;
   }

   /**
    * Number 3 builds a two-string table, 4 returns a new zzof, 5 a zzoe and 6 zzb.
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
            return new zzof();
         case 4:
            return new zzoe(null);
         case 5:
            return zzb;
      }
   }
}
