/*
 * Holds one twelve-entry ascending int array of attribute ids and twelve int position constants.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    /**
     * The constants take each value from 0 to 11 exactly once, one per slot of for_, so inserting
     * an entry into for_ would shift the slot that each later constant names.
     */
    public static final int break_ = 6;
    public static final int case_ = 2;
    public static final int catch_ = 7;
    public static final int class_ = 8;
    public static final int const_ = 9;
    public static final int else_ = 3;
    public static final int final_ = 10;
    public static final int goto_ = 4;
    public static final int new_ = 0;
    public static final int super_ = 11;
    public static final int this_ = 5;
    public static final int try__2 = 1;
    public static final int[] for_ = { 16842948, 16842987, 16842993, 2130903558, 2130903559,
            2130903560, 2130903561, 2130903562, 2130903741, 2130904091, 2130904164, 2130904179 };
}
