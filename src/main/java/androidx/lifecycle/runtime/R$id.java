/*
 * Holds one int id resource constant, for_, for the lifecycle runtime package.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static final int for_ = 2131297289;
}
