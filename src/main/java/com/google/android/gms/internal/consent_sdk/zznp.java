/*
 * A type holding a zznl, a zznn and a zznh alongside two ints, reached through this_ like the
 * types it contains.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznp extends zzqm implements zzrr {
   private static final zznp zzb;
   private int zzd;
   /**
    * Typed fields link this type to zznl, zznn and zznh, whose own defaults come from their
    * switch_ methods.
    */
   private zznl zze;
   private zznn zzf;
   private zznh zzg;
   private int zzh;

   static {
      zznp instance = new zznp();
      zzb = instance;
      zzqm.static_(zznp.class, instance);
   }

   public static zznp switch_() {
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
            // The last table entry comes from zzoy.for_(), which returns zzox's shared instance.
            Object[] objects = new Object[]{"", "", "", "", "", zzoy.for_()};
            return zzqm.native_(zzb, "", objects);
         case 3:
            return new zznp();
         case 4:
            return new zznc(null);
         case 5:
            return zzb;
      }
   }
}
