/*
 * Four consecutive animation IDs, for_ lowest and case_ highest, copied into each reading class at
 * compile time.
 */
package com.google.android.material;

public abstract class R$anim {
    public static final int case_ = 2130772002;

    public static final int for_ = 2130771999;

    public static final int new_ = 2130772000;

    public static final int try__2 = 2130772001;
}
