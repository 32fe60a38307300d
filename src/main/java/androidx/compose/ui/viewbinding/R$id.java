/*
 * Holds one int id resource constant, for_, for the viewbinding package.
 */
package androidx.compose.ui.viewbinding;

public abstract class R$id {
    public static final int for_ = 2131296393;
}
