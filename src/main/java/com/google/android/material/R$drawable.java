/*
 * Eleven drawable resource IDs as int constants inlined at compile time; for_ is lowest, and
 * else_, goto_ and this_ hold the consecutive values 2131166950 to 2131166952.
 */
package com.google.android.material;

public abstract class R$drawable {
    public static final int break_ = 2131166961;

    public static final int case_ = 2131166924;

    public static final int catch_ = 2131166962;

    public static final int class_ = 2131166964;

    public static final int const_ = 2131166993;

    public static final int else_ = 2131166950;

    public static final int for_ = 2131166726;

    public static final int goto_ = 2131166951;

    public static final int new_ = 2131166872;

    public static final int this_ = 2131166952;

    public static final int try__2 = 2131166922;
}
