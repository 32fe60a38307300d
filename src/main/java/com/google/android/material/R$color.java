/*
 * Six color resource IDs as int constants, copied into each reading class at compile time.
 */
package com.google.android.material;

public abstract class R$color {
    public static final int case_ = 2131034891;

    public static final int else_ = 2131034892;

    public static final int for_ = 2131034220;

    public static final int goto_ = 2131034895;

    public static final int new_ = 2131034839;

    public static final int try__2 = 2131034864;
}
