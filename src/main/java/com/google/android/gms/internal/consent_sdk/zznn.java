/*
 * A type with one zzqq field, reached through the number-keyed this_.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznn extends zzqm implements zzrr {
   private static final zznn zzb;
   /**
    * Each new instance gets its own zzqq from zzqm.throw_(), and the default instance made in the
    * static block does too.
    */
   private zzqq zzd = zzqm.throw_();

   static {
      zznn instance = new zznn();
      zzb = instance;
      zzqm.static_(zznn.class, instance);
   }

   public static zznn switch_() {
      return zzb;
   }

   /**
    * Case 2, reached with number 3, passes a two-entry table ending in zznd.for_ to zzqm.native_.
    * Number 5 returns a zznm.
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
            Object[] objects = new Object[]{"", zznd.for_};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznn();
         case 4:
            return new zznm(null);
         case 5:
            return zzb;
      }
   }
}
