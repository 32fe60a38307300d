/*
 * Holds one int dimension resource constant, for_, for the drawerlayout package.
 */
package androidx.drawerlayout;

public abstract class R$dimen {
    public static final int for_ = 2131099743;
}
