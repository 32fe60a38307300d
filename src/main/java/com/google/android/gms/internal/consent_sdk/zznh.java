/*
 * A type with int, Object and two zzte fields, handled through the same number-keyed this_ as its
 * siblings. The static block registers the single default instance, and switch_ returns it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznh extends zzqm implements zzrr {
   private static final zznh zzb;
   private int zzd;
   private Object zzf;
   private int zzg;
   private int zzh;
   private zzte zzi;
   private zzte zzj;
   private int zzk;
   /**
    * Set to 0 explicitly, so every instance, the default one included, starts with zze at zero.
    */
   private int zze = 0;

   static {
      zznh instance = new zznh();
      zzb = instance;
      zzqm.static_(zznh.class, instance);
   }

   public static zznh switch_() {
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
            // The entries keep a fixed order: zznd.for_ at index 4, zzne.for_ at 6, zzng.for_ at
            // 10 and the class zzqa at 11. zzqm.native_ receives them in that order.
            Object[] objects = new Object[]{"", "", "", "", zznd.for_, "", zzne.for_, "", "", "", zzng.for_, zzqa.class};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznh();
         case 4:
            return new zznf(null);
         case 5:
            return zzb;
      }
   }
}
