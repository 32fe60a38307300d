/*
 * Two integer resource IDs, inlined into each reading class when compiled.
 */
package com.google.android.material;

public abstract class R$integer {
    public static final int for_ = 2131361794;

    public static final int new_ = 2131361844;
}
