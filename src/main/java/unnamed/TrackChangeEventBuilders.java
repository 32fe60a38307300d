package unnamed;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventBuilders {
    public static TrackChangeEvent.Builder create(
        int trackState
    ) {
        // Each call returns a new builder with trackState set up front.
        return new TrackChangeEvent.Builder(trackState);
    }
}
