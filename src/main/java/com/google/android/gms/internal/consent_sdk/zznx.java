/*
 * A type with an int and a String field, reached through this_. The static block registers its
 * single default instance, returned by switch_.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznx extends zzqm implements zzrr {
   private static final zznx zzb;
   private int zzd;
   /**
    * The field starts from a literal, so zze is non-null from construction onward.
    */
   private String zze = "";

   static {
      zznx instance = new zznx();
      zzb = instance;
      zzqm.static_(zznx.class, instance);
   }

   public static zznx switch_() {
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
            // Its table holds only the two strings, with no zzqp or class entries.
            Object[] objects = new Object[]{"", ""};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznx();
         case 4:
            return new zznw(null);
         case 5:
            return zzb;
      }
   }
}
