/*
 * A type holding an int, a zzsn and a zzqr, reached through this_. switch_ returns the registered
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzod extends zzqm implements zzrr {
   private static final zzod zzb;
   private int zzd;
   private zzsn zzf;
   /**
    * Each instance, the default included, gets its zzqr from zzqm.while_() at construction.
    */
   private zzqr zze = zzqm.while_();

   static {
      zzod instance = new zzod();
      zzb = instance;
      zzqm.static_(zzod.class, instance);
   }

   public static zzod switch_() {
      return zzb;
   }

   @Override
   public final Object this_(int number, Object arg, Object extra) {
      switch(number - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            // The table names zzoa.class at index 2, which ties this type's entries to zzoa.
            Object[] objects = new Object[]{"", "", zzoa.class, ""};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zzod();
         case 4:
            return new zzny(null);
         case 5:
            return zzb;
      }
   }
}
