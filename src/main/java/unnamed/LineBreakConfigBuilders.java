package unnamed;

import android.graphics.text.LineBreakConfig;

/**
 * Each call returns a new, unconfigured line break config builder.
 */
public abstract class LineBreakConfigBuilders {
    public static LineBreakConfig.Builder create(
    ) {
        return new LineBreakConfig.Builder();
    }
}
