/*
 * Maps names to attribute resource IDs held as int compile-time constants. javac copies each value
 * into every class that reads it, so a changed value reaches those classes only after they are
 * recompiled. Many of these values reappear inside the arrays of R$styleable, where a position
 * field selects them by slot rather than by name.
 */
package com.google.android.material;

public abstract class R$attr {
    public static final int a = 2130903971;

    public static final int abstract_ = 2130903916;

    public static final int b = 2130903974;

    public static final int break_ = 2130903322;

    public static final int c = 2130903975;

    public static final int case_ = 2130903250;

    public static final int catch_ = 2130903324;

    public static final int class_ = 2130903340;

    public static final int const_ = 2130903349;

    public static final int continue_ = 2130903953;

    public static final int d = 2130904000;

    public static final int default_ = 2130903884;

    /**
     * Position 6 of R$styleable.r2.
     */
    public static final int e = 2130904003;

    public static final int else_ = 2130903280;

    public static final int extends_ = 2130903894;

    public static final int f = 2130904075;

    public static final int final_ = 2130903356;

    public static final int finally_ = 2130903895;

    public static final int for_ = 2130903105;

    /**
     * Middle entry, position 1, of R$styleable.t5.
     */
    public static final int g = 2130904162;

    public static final int goto_ = 2130903284;

    /**
     * h, i, m and n are, in that order, all four entries of R$styleable.switch_, so position 2
     * there yields m's value.
     */
    public static final int h = 2130904191;

    public static final int i = 2130904192;

    public static final int implements__2 = 2130903963;

    public static final int import_ = 2130903502;

    public static final int instanceof__2 = 2130903968;

    public static final int interface__2 = 2130903960;

    /**
     * j through n run consecutively from 2130904193 to 2130904197; j is position 10 of
     * R$styleable.M2, and k and l make up R$styleable.i3.
     */
    public static final int j = 2130904193;

    public static final int k = 2130904194;

    public static final int l = 2130904195;

    public static final int m = 2130904196;

    public static final int n = 2130904197;

    public static final int native_ = 2130903503;

    /**
     * Position 39 of R$styleable.volatile__2, an array that also holds case_, this_, break_,
     * catch_, const_, throw_, f and r from this class.
     */
    public static final int new_ = 2130903115;

    public static final int o = 2130904296;

    public static final int p = 2130904327;

    public static final int package_ = 2130903900;

    public static final int private_ = 2130903902;

    public static final int protected__2 = 2130903961;

    public static final int public_ = 2130903690;

    /**
     * Last entry, position 4, of R$styleable.I7.
     */
    public static final int q = 2130904339;

    public static final int r = 2130904386;

    public static final int return_ = 2130903691;

    public static final int static_ = 2130903817;

    public static final int strictfp__2 = 2130903957;

    public static final int super_ = 2130903363;

    public static final int switch_ = 2130903880;

    public static final int synchronized__2 = 2130903969;

    public static final int this_ = 2130903321;

    public static final int throw_ = 2130903499;

    public static final int throws_ = 2130903881;

    public static final int transient__2 = 2130903962;

    public static final int try__2 = 2130903179;

    public static final int volatile__2 = 2130903959;

    public static final int while_ = 2130903501;
}
