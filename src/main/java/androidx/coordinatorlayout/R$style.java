/*
 * Holds one int style resource constant, for_, for the coordinatorlayout package.
 */
package androidx.coordinatorlayout;

public abstract class R$style {
    public static final int for_ = 2131952813;
}
