package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public abstract class EditorBoundsInfoBuilders {
    public static EditorBoundsInfo.Builder create(
    ) {
        // Each call returns a new, unconfigured editor bounds info builder.
        return new EditorBoundsInfo.Builder();
    }
}
