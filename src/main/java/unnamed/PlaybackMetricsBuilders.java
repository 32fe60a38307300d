package unnamed;

import android.media.metrics.PlaybackMetrics;

/**
 * Each call returns a new, unconfigured playback metrics builder.
 */
public abstract class PlaybackMetricsBuilders {
    public static PlaybackMetrics.Builder create(
    ) {
        return new PlaybackMetrics.Builder();
    }
}
