package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextParamsBuilders {
    public static PrecomputedText.Params.Builder create(
        TextPaint textPaint
    ) {
        // Each call returns a new builder seeded with the given paint.
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
