/*
 * Holds six int animator resource constants whose values run consecutively from for_ through new_,
 * try__2, case_ and else_ to goto_.
 */
package androidx.fragment;

public abstract class R$animator {
    public static final int case_ = 2130837510;
    public static final int else_ = 2130837511;
    public static final int for_ = 2130837507;
    public static final int goto_ = 2130837512;
    public static final int new_ = 2130837508;
    public static final int try__2 = 2130837509;
}
