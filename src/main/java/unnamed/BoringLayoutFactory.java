package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {
    public static BoringLayout create(
        CharSequence text,
        TextPaint paint,
        int width,
        Layout.Alignment align,
        float spacingMult,
        float spacingAdd,
        BoringLayout.Metrics metrics,
        boolean includePad,
        TextUtils.TruncateAt ellipsize,
        int ellipsizedWidth,
        boolean useFallbackLineSpacing
    ) {
        // Arguments keep the constructor's order; swapping the two floats or the two int widths
        // would still compile.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
