/*
 * Holds a shared volatile zzh, initially a new zzg.
 */
package com.google.android.gms.internal.ads_identifier;

public abstract class zzi {

    public static volatile zzh for_ = new zzg();

    public static void new_(int i) {

    }

    public static void for_() {

    }
}
