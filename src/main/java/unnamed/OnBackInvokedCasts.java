package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class OnBackInvokedCasts {
    public static OnBackInvokedCallback cast(
        Object callback
    ) {
        // Throws ClassCastException for other types; null passes through as null.
        return (OnBackInvokedCallback) callback;
    }
}
