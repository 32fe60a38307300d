package unnamed;

import android.view.WindowInsets;

/**
 * The new builder starts from the values of the given insets.
 */
public abstract class WindowInsetsCopyBuilders {
    public static WindowInsets.Builder create(
        WindowInsets insets
    ) {
        return new WindowInsets.Builder(insets);
    }
}
