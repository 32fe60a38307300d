/*
 * Holds one int attribute resource constant, for_, for the drawerlayout package.
 */
package androidx.drawerlayout;

public abstract class R$attr {
    public static final int for_ = 2130903491;
}
