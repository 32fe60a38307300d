package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

/**
 * The client telemetry feature, alone and as an array.
 */
public abstract class zaf
{
    /**
     * This one instance is shared; new_ holds the same object, not a copy.
     */
    public static final Feature for_ =
        new Feature("CLIENT_TELEMETRY", 1L);
    /**
     * Array form of {@link #for_}.
     */
    public static final Feature[] new_ = {zaf.for_};
}
