/*
 * Holds one int attribute resource constant, for_, for the coordinatorlayout package.
 */
package androidx.coordinatorlayout;

public abstract class R$attr {
    public static final int for_ = 2130903409;
}
