package unnamed;

import android.view.WindowInsets;

/**
 * Each call returns a new builder that starts with no insets set.
 */
public abstract class WindowInsetsBuilders {
    public static WindowInsets.Builder create(
    ) {
        return new WindowInsets.Builder();
    }
}
