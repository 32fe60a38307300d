package unnamed;

import android.media.metrics.PlaybackStateEvent;

/**
 * Each call returns a new, unconfigured playback state event builder.
 */
public abstract class PlaybackStateEventBuilders {
    public static PlaybackStateEvent.Builder create(
    ) {
        return new PlaybackStateEvent.Builder();
    }
}
