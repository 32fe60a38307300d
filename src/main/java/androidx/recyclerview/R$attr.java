/*
 * Holds one int attribute resource constant, for_, for the recyclerview package.
 */
package androidx.recyclerview;

public abstract class R$attr {
    public static final int for_ = 2130904084;
}
