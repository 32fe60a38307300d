package unnamed;

import android.view.translation.ViewTranslationCallback;

/**
 * Throws ClassCastException for other types; null passes through as null.
 */
public abstract class ViewTranslationCasts {
    public static ViewTranslationCallback cast(
        Object callback
    ) {
        return (ViewTranslationCallback) callback;
    }
}
