/*
 * Holds two ascending int arrays of attribute ids plus small int position constants.
 */
package androidx.coordinatorlayout;

public abstract class R$styleable {
    /**
     * else_ through const_ take each value from 0 to 6 once, one per slot of the seven-entry
     * case_, and new_ and try__2 take 0 and 1, one per slot of the two-entry for_.
     */
    public static final int break_ = 3;
    public static final int catch_ = 4;
    public static final int class_ = 5;
    public static final int const_ = 6;
    public static final int else_ = 0;
    public static final int goto_ = 1;
    public static final int new_ = 0;
    public static final int this_ = 2;
    public static final int try__2 = 1;
    public static final int[] for_ = { 2130903725, 2130904199 };
    public static final int[] case_ = { 16842931, 2130903742, 2130903743, 2130903744,
            2130903793, 2130903803, 2130903804  };
}
