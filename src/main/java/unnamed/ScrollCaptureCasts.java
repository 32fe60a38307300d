package unnamed;

import android.view.ScrollCaptureCallback;

/**
 * Throws ClassCastException for other types; null passes through as null.
 */
public abstract class ScrollCaptureCasts {
    public static ScrollCaptureCallback cast(
        Object callback
    ) {
        return (ScrollCaptureCallback) callback;
    }
}
