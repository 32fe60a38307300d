/*
 * Holds two int dimension resource constants for the core package.
 */
package androidx.core;

public abstract class R$dimen {
    public static final int for_ = 2131099741;
    public static final int new_ = 2131099742;
}
