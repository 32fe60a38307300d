package unnamed;

import android.text.SegmentFinder;

/**
 * Throws ClassCastException for other types; null passes through as null.
 */
public abstract class SegmentFinderCasts {
    public static SegmentFinder cast(
        Object segmentFinder
    ) {
        return (SegmentFinder) segmentFinder;
    }
}
