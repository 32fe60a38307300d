/*
 * View ID constants as ints, copied into every reading class at compile time, so callers must be
 * rebuilt to see a changed value. Values span 2131296476 (for_) to 2131297276 (i), and
 * alphabetical order does not follow numeric order.
 */
package com.google.android.material;

public abstract class R$id {
    public static final int a = 2131297139;

    public static final int abstract_ = 2131296845;

    public static final int b = 2131297140;

    public static final int break_ = 2131296732;

    public static final int c = 2131297143;

    public static final int case_ = 2131296519;

    /**
     * catch_, class_ and const_ are consecutive, 2131296806 to 2131296808.
     */
    public static final int catch_ = 2131296806;

    public static final int class_ = 2131296807;

    public static final int const_ = 2131296808;

    public static final int continue_ = 2131296851;

    /**
     * d through h are consecutive, 2131297144 to 2131297148, just above a and b (2131297139 and
     * 2131297140).
     */
    public static final int d = 2131297144;

    /**
     * default_, extends_, finally_ and package_ are consecutive, 2131296838 to 2131296841.
     */
    public static final int default_ = 2131296838;

    public static final int e = 2131297145;

    public static final int else_ = 2131296569;

    public static final int extends_ = 2131296839;

    public static final int f = 2131297146;

    public static final int final_ = 2131296811;

    public static final int finally_ = 2131296840;

    public static final int for_ = 2131296476;

    public static final int g = 2131297147;

    public static final int goto_ = 2131296570;

    public static final int h = 2131297148;

    public static final int i = 2131297276;

    public static final int implements__2 = 2131297031;

    public static final int import_ = 2131296823;

    public static final int instanceof__2 = 2131297051;

    public static final int interface__2 = 2131296855;

    public static final int native_ = 2131296829;

    public static final int new_ = 2131296504;

    public static final int package_ = 2131296841;

    public static final int private_ = 2131296844;

    public static final int protected__2 = 2131296856;

    public static final int public_ = 2131296831;

    public static final int return_ = 2131296832;

    public static final int static_ = 2131296833;

    /**
     * strictfp__2, volatile__2, interface__2, protected__2 and transient__2 are consecutive,
     * 2131296853 to 2131296857.
     */
    public static final int strictfp__2 = 2131296853;

    public static final int super_ = 2131296813;

    public static final int switch_ = 2131296834;

    public static final int synchronized__2 = 2131297052;

    public static final int this_ = 2131296677;

    public static final int throw_ = 2131296814;

    public static final int throws_ = 2131296837;

    public static final int transient__2 = 2131296857;

    public static final int try__2 = 2131296507;

    public static final int volatile__2 = 2131296854;

    public static final int while_ = 2131296816;
}
