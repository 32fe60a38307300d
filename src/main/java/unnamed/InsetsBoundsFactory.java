package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Each call builds new bounds from the two insets, passed unchanged.
 */
public abstract class InsetsBoundsFactory {
    public static WindowInsetsAnimation.Bounds create(
        Insets lowerBound,
        Insets upperBound
    ) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
