/*
 * String resource IDs as int constants inlined at compile time, so a changed value reaches readers
 * only on recompilation; alphabetical declaration order does not follow numeric order.
 */
package com.google.android.material;

public abstract class R$string {
    public static final int a = 2131886322;

    public static final int abstract_ = 2131886307;

    public static final int b = 2131886362;

    /**
     * break_, catch_, class_ and const_ are consecutive, 2131886280 to 2131886283.
     */
    public static final int break_ = 2131886280;

    public static final int c = 2131886404;

    public static final int case_ = 2131886145;

    public static final int catch_ = 2131886281;

    public static final int class_ = 2131886282;

    public static final int const_ = 2131886283;

    public static final int continue_ = 2131886309;

    /**
     * default_, extends_, finally_, package_, private_ and abstract_ take the consecutive values
     * 2131886302 to 2131886307, in that order.
     */
    public static final int default_ = 2131886302;

    public static final int else_ = 2131886151;

    public static final int extends_ = 2131886303;

    public static final int final_ = 2131886288;

    public static final int finally_ = 2131886304;

    public static final int for_ = 2131886121;

    public static final int goto_ = 2131886188;

    public static final int implements__2 = 2131886319;

    public static final int import_ = 2131886295;

    public static final int instanceof__2 = 2131886320;

    /**
     * volatile__2, interface__2, protected__2, transient__2, implements__2, instanceof__2,
     * synchronized__2 and a take the consecutive values 2131886315 to 2131886322.
     */
    public static final int interface__2 = 2131886316;

    public static final int native_ = 2131886296;

    /**
     * new_, try__2 and case_ are consecutive, 2131886143 to 2131886145.
     */
    public static final int new_ = 2131886143;

    public static final int package_ = 2131886305;

    public static final int private_ = 2131886306;

    public static final int protected__2 = 2131886317;

    public static final int public_ = 2131886297;

    public static final int return_ = 2131886298;

    public static final int static_ = 2131886299;

    public static final int strictfp__2 = 2131886311;

    public static final int super_ = 2131886289;

    public static final int switch_ = 2131886300;

    public static final int synchronized__2 = 2131886321;

    public static final int this_ = 2131886190;

    public static final int throw_ = 2131886290;

    public static final int throws_ = 2131886301;

    public static final int transient__2 = 2131886318;

    public static final int try__2 = 2131886144;

    public static final int volatile__2 = 2131886315;

    public static final int while_ = 2131886293;
}
