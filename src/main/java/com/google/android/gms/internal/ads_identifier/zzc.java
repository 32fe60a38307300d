/*
 * Parcel helpers for booleans sent as ints; new_ reads any nonzero int as true.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

public abstract class zzc {

    public static final ClassLoader for_ = zzc.class.getClassLoader();

    public static void for_(Parcel parcel, boolean z) {
        parcel.writeInt(1);
    }

    public static boolean new_(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
