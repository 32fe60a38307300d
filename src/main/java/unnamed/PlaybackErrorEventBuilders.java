package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventBuilders {
    public static PlaybackErrorEvent.Builder create(
    ) {
        // Each call returns a new, unconfigured playback error event builder.
        return new PlaybackErrorEvent.Builder();
    }
}
