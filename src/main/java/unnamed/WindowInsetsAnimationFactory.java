package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationFactory {
    public static WindowInsetsAnimation create(
        int typeMask,
        Interpolator interpolator,
        long durationMillis
    ) {
        // Each call creates a new animation; the three arguments are passed unchanged.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
