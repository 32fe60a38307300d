package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class ScrollCaptureTargetFactory {
    public static ScrollCaptureTarget create(
        View containingView,
        Rect scrollBounds,
        Point offsetInWindow,
        ScrollCaptureCallback callback
    ) {
        // All four arguments are forwarded unchanged to a new target on each call.
        return new ScrollCaptureTarget(containingView, scrollBounds, offsetInWindow, callback);
    }
}
