/*
 * Holds six ascending int arrays of attribute ids and one position constant; five of the arrays
 * repeat arrays in the core R$styleable.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
    /**
     * new_ has a single entry, so 0 is the only position it offers.
     */
    public static final int try__2 = 0;
    public static final int[] for_ = { 16843173, 16843551, 16844359, 2130903095, 2130903726 };
    public static final int[] new_ = { 2130903500 };
    public static final int[] case_ = { 2130903602, 2130903603, 2130903604, 2130903605,
            2130903606, 2130903607, 2130903608, 2130903609 };
    public static final int[] else_ = { 16844082, 16844083, 16844095, 16844143, 16844144,
            2130903600, 2130903610, 2130903611, 2130903612, 2130904422 };
    public static final int[] goto_ = { 16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] this_ = { 16843173, 16844052 };
}
