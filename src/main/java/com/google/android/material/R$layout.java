/*
 * Layout resource IDs as int constants inlined at compile time, so users must be recompiled after
 * a change; values run from 2131492921 (for_) to 2131493000 (finally_).
 */
package com.google.android.material;

public abstract class R$layout {
    public static final int break_ = 2131492928;

    public static final int case_ = 2131492924;

    /**
     * catch_, class_ and const_ are consecutive, 2131492962 to 2131492964.
     */
    public static final int catch_ = 2131492962;

    public static final int class_ = 2131492963;

    public static final int const_ = 2131492964;

    public static final int default_ = 2131492993;

    public static final int else_ = 2131492925;

    public static final int extends_ = 2131492999;

    public static final int final_ = 2131492966;

    public static final int finally_ = 2131493000;

    /**
     * for_, new_, try__2, case_, else_, goto_, this_ and break_ take the eight consecutive values
     * 2131492921 to 2131492928, in that order.
     */
    public static final int for_ = 2131492921;

    public static final int goto_ = 2131492926;

    public static final int import_ = 2131492978;

    public static final int native_ = 2131492979;

    public static final int new_ = 2131492922;

    public static final int public_ = 2131492981;

    public static final int return_ = 2131492983;

    public static final int static_ = 2131492986;

    public static final int super_ = 2131492967;

    public static final int switch_ = 2131492987;

    public static final int this_ = 2131492927;

    public static final int throw_ = 2131492968;

    public static final int throws_ = 2131492992;

    public static final int try__2 = 2131492923;

    public static final int while_ = 2131492977;
}
