/*
 * Holds two ascending int arrays of attribute ids and position constants from 0 to 2; else_ is
 * for_ without its middle entry.
 */
package androidx.fragment;

public abstract class R$styleable {
    public static final int case_ = 2;
    public static final int goto_ = 0;
    public static final int new_ = 0;
    public static final int this_ = 1;
    public static final int try__2 = 1;
    public static final int[] for_ = { 16842755, 16842960, 16842961 };
    public static final int[] else_ = { 16842755, 16842961 };
}
