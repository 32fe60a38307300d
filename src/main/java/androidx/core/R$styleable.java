/*
 * Holds six ascending int arrays of attribute ids together with int position constants from 0 to
 * 11. Five arrays have the same contents as arrays in the drawerlayout R$styleable: new_, break_,
 * native_, abstract_ and d match its for_, case_, else_, goto_ and this_.
 */
package androidx.core;

public abstract class R$styleable {
    /**
     * c is 11 and b is 10, so abstract_, the only twelve-entry array, is the only one long enough
     * for them; a and private_, both 9, also fit within the ten-entry native_.
     */
    public static final int a = 9;
    public static final int b = 10;
    public static final int c = 11;
    public static final int case_ = 1;
    public static final int catch_ = 0;
    public static final int class_ = 1;
    public static final int const_ = 2;
    public static final int continue_ = 0;
    public static final int default_ = 5;
    public static final int e = 0;
    public static final int else_ = 2;
    public static final int extends_ = 6;
    public static final int f = 1;
    public static final int final_ = 3;
    public static final int finally_ = 7;
    public static final int goto_ = 3;
    public static final int implements__2 = 6;
    public static final int import_ = 7;
    public static final int instanceof__2 = 7;
    public static final int interface__2 = 3;
    public static final int package_ = 8;
    public static final int private_ = 9;
    public static final int protected__2 = 4;
    public static final int public_ = 0;
    public static final int return_ = 1;
    public static final int static_ = 2;
    public static final int strictfp__2 = 1;
    public static final int super_ = 4;
    public static final int switch_ = 3;
    public static final int synchronized__2 = 8;
    public static final int this_ = 4;
    public static final int throw_ = 5;
    public static final int throws_ = 4;
    public static final int transient__2 = 5;
    public static final int try__2 = 0;
    public static final int volatile__2 = 2;
    public static final int while_ = 6;
    public static final int[] for_ = { 2130904074, 2130904126 };
    /**
     * Its last two entries equal R$attr.for_ and R$attr.new_ of this package, so the same two
     * values appear in both files.
     */
    public static final int[] new_ = { 16843173, 16843551, 16844359, 2130903095, 2130903726 };
    public static final int[] break_ = { 2130903602, 2130903603, 2130903604, 2130903605,
        2130903606, 2130903607, 2130903608, 2130903609 };
    public static final int[] native_ = { 16844082, 16844083, 16844095, 16844143, 16844144,
        2130903600, 2130903610, 2130903611, 2130903612, 2130904422 };
    public static final int[] abstract_ = { 16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] d = { 16843173, 16844052 };
}
