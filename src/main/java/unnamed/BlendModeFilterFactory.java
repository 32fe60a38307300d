/*
 * Wraps the BlendModeColorFilter constructor in a static method, passing the color and blend mode
 * through unchanged.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeFilterFactory {
    public static BlendModeColorFilter create(
        int color,
        BlendMode mode
    ) {
        return new BlendModeColorFilter(color, mode);
    }
}
