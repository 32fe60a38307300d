package unnamed;

import android.media.metrics.NetworkEvent;

/**
 * Each call returns a new, unconfigured network event builder.
 */
public abstract class NetworkEventBuilders {
    public static NetworkEvent.Builder create(
    ) {
        return new NetworkEvent.Builder();
    }
}
