package com.google.android.gms.internal.base;

/**
 * Holder for the global {@link zaq} instance.
 */
public abstract class zat
{
    public static final zaq for_ = new zas(null);
    /**
     * Volatile so a replacement set on one thread is seen by for_() on others. It starts as the
     * default.
     */
    public static volatile zaq new_ = zat.for_;

    /**
     * Returns the currently configured {@link zaq} instance.
     *
     * @return The global zaq instance.
     */
    public static zaq for_() {
        return new_;
    }
}
