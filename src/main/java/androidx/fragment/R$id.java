/*
 * Holds three int id resource constants for the fragment package.
 */
package androidx.fragment;

public abstract class R$id {
    public static final int for_ = 2131296674;
    public static final int new_ = 2131297058;
    public static final int try__2 = 2131297294;
}
