package unnamed;

import android.adservices.topics.GetTopicsRequest;

/**
 * Each call returns a new, unconfigured topics request builder.
 */
public abstract class TopicsRequestBuilders {
    public static GetTopicsRequest.Builder create(
    ) {
        return new GetTopicsRequest.Builder();
    }
}
