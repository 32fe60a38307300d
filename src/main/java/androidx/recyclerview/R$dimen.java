/*
 * Holds three int dimension constants with consecutive values, in the order for_, new_, then
 * try__2.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static final int for_ = 2131099794;
    public static final int new_ = 2131099795;
    public static final int try__2 = 2131099796;
}
