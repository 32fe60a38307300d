package unnamed;

import android.view.WindowManager;

public abstract class CutoutModeSetter {
    public static void applyCutoutMode(
        WindowManager.LayoutParams layoutParams,
        int mode
    ) {
        // Only this params object changes; the window sees it once the params are applied.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
