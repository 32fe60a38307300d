/*
 * A type with three int fields, reached through this_. The static block assigns zzb before handing
 * the instance to zzqm.static_, so zzb is already set during that call.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznl extends zzqm implements zzrr {
   private static final zznl zzb;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      zznl instance = new zznl();
      zzb = instance;
      zzqm.static_(zznl.class, instance);
   }

   public static zznl switch_() {
      return zzb;
   }

   /**
    * Number 3 builds the table from zznj and zznk, 4 returns a zzni built with null, and 6 returns
    * zzb.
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
            Object[] objects = new Object[]{"", "", zznj.for_, "", zznk.for_};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznl();
         case 4:
            return new zzni(null);
         case 5:
            return zzb;
      }
   }
}
