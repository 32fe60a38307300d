package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

/**
 * Each call builds a new finder over the given text and paint.
 */
public abstract class GraphemeSegmentFinders {
    public static GraphemeClusterSegmentFinder create(
        CharSequence text,
        TextPaint textPaint
    ) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }
}
