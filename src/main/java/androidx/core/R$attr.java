/*
 * Holds three int attribute constants; for_ and new_ reappear as the last two entries of
 * R$styleable.new_ in this package.
 */
package androidx.core;

public abstract class R$attr {
    public static final int for_ = 2130903095;
    public static final int new_ = 2130903726;
    public static final int try__2 = 2130904002;
}
