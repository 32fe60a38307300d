/*
 * A type holding a zzod, a zznx and a zzof with an int. It is reached through this_, and switch_
 * hands out its registered default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoh extends zzqm implements zzrr {
   private static final zzoh zzb;
   private int zzd;
   private zzod zze;
   private zznx zzf;
   private zzof zzg;

   static {
      zzoh instance = new zzoh();
      zzb = instance;
      zzqm.static_(zzoh.class, instance);
   }

   public static zzoh switch_() {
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
            // The four-entry table lists strings only; the nested types come from the field types,
            // not from class entries.
            Object[] objects = new Object[]{"", "", "", ""};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zzoh();
         case 4:
            return new zznv(null);
         case 5:
            return zzb;
      }
   }
}
