/*
 * Style resource IDs as int constants inlined at compile time, so readers need recompiling after a
 * change.
 */
package com.google.android.material;

public abstract class R$style {
    public static final int break_ = 2131952514;

    /**
     * case_, else_, goto_ and this_ are close but not consecutive: 2131952505, 2131952507,
     * 2131952510 and 2131952511.
     */
    public static final int case_ = 2131952505;

    public static final int catch_ = 2131952515;

    public static final int class_ = 2131952657;

    public static final int const_ = 2131952700;

    public static final int default_ = 2131952777;

    public static final int else_ = 2131952507;

    public static final int extends_ = 2131952800;

    public static final int final_ = 2131952708;

    public static final int finally_ = 2131952808;

    /**
     * for_ (2131951907) and new_ (2131952088) lie well below the rest, which fall between
     * 2131952439 (try__2) and 2131952808 (finally_).
     */
    public static final int for_ = 2131951907;

    public static final int goto_ = 2131952510;

    public static final int import_ = 2131952732;

    public static final int native_ = 2131952733;

    public static final int new_ = 2131952088;

    public static final int public_ = 2131952736;

    public static final int return_ = 2131952739;

    public static final int static_ = 2131952740;

    public static final int super_ = 2131952720;

    public static final int switch_ = 2131952741;

    public static final int this_ = 2131952511;

    public static final int throw_ = 2131952722;

    public static final int throws_ = 2131952776;

    public static final int try__2 = 2131952439;

    public static final int while_ = 2131952727;
}
