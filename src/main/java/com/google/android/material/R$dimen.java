/*
 * Dimension resource IDs held as int compile-time constants, so a changed value reaches reading
 * classes only when they are recompiled. All values lie between 2131099744 (for_) and 2131100419
 * (u), and the alphabetical declaration order says nothing about numeric order.
 */
package com.google.android.material;

public abstract class R$dimen {
    /**
     * a, b and c are consecutive, 2131100285 to 2131100287.
     */
    public static final int a = 2131100285;

    public static final int abstract_ = 2131100222;

    public static final int b = 2131100286;

    /**
     * Numeric order differs from declaration order: break_ (2131099822) is above case_
     * (2131099775), and for_ is the smallest value of all.
     */
    public static final int break_ = 2131099822;

    public static final int c = 2131100287;

    public static final int case_ = 2131099775;

    public static final int catch_ = 2131099823;

    public static final int class_ = 2131099826;

    public static final int const_ = 2131099827;

    public static final int continue_ = 2131100223;

    /**
     * d through i are consecutive, 2131100298 to 2131100303.
     */
    public static final int d = 2131100298;

    /**
     * default_, extends_, finally_, package_, private_, abstract_, continue_, strictfp__2,
     * volatile__2 and interface__2 take the ten consecutive values 2131100217 to 2131100226, in
     * that order.
     */
    public static final int default_ = 2131100217;

    public static final int e = 2131100299;

    public static final int else_ = 2131099784;

    public static final int extends_ = 2131100218;

    public static final int f = 2131100300;

    public static final int final_ = 2131099828;

    public static final int finally_ = 2131100219;

    public static final int for_ = 2131099744;

    public static final int g = 2131100301;

    public static final int goto_ = 2131099785;

    public static final int h = 2131100302;

    public static final int i = 2131100303;

    public static final int implements__2 = 2131100278;

    public static final int import_ = 2131099892;

    public static final int instanceof__2 = 2131100279;

    public static final int interface__2 = 2131100226;

    public static final int j = 2131100325;

    public static final int k = 2131100327;

    public static final int l = 2131100356;

    public static final int m = 2131100376;

    public static final int n = 2131100381;

    public static final int native_ = 2131099983;

    public static final int new_ = 2131099759;

    public static final int o = 2131100387;

    public static final int p = 2131100390;

    public static final int package_ = 2131100220;

    public static final int private_ = 2131100221;

    public static final int protected__2 = 2131100230;

    public static final int public_ = 2131100096;

    public static final int q = 2131100403;

    public static final int r = 2131100416;

    public static final int return_ = 2131100201;

    /**
     * s, t and u are the three largest values, consecutive from 2131100417 to 2131100419.
     */
    public static final int s = 2131100417;

    public static final int static_ = 2131100202;

    public static final int strictfp__2 = 2131100224;

    public static final int super_ = 2131099887;

    public static final int switch_ = 2131100203;

    public static final int synchronized__2 = 2131100281;

    public static final int t = 2131100418;

    public static final int this_ = 2131099791;

    public static final int throw_ = 2131099889;

    public static final int throws_ = 2131100209;

    public static final int transient__2 = 2131100231;

    public static final int try__2 = 2131099769;

    public static final int u = 2131100419;

    public static final int volatile__2 = 2131100225;

    public static final int while_ = 2131099891;
}
