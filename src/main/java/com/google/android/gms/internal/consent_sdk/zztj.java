/*
 * Null checks that either return the argument unchanged or only validate it, and throw on null.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zztj {
    public static Object for_(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return obj;
    }

    /**
     * The message is the class's canonical name plus " must be set".
     */
    public static void new_(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }
}
