/*
 * A type with three int fields and a zzqq, reached through this_. The static block registers its
 * default instance, kept in zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoo extends zzqm implements zzrr {
   private static final zzoo zzb;
   private int zzd;
   private int zze;
   private int zzf;
   /**
    * Each instance gets its own zzqq from zzqm.throw_() at construction.
    */
   private zzqq zzg = zzqm.throw_();

   static {
      zzoo instance = new zzoo();
      zzb = instance;
      zzqm.static_(zzoo.class, instance);
   }

   public static zzoo switch_() {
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
            // The same zzom instance is read once and placed at indexes 3 and 5. Both entries are
            // therefore one object.
            zzqp sharedEntry = zzom.for_;
            Object[] objects = new Object[]{"", "", "", sharedEntry, "", sharedEntry};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zzoo();
         case 4:
            return new zzol(null);
         case 5:
            return zzb;
      }
   }
}
