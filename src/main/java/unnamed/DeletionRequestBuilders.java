package unnamed;

import android.adservices.measurement.DeletionRequest;

/**
 * Each call returns a new, unconfigured deletion request builder.
 */
public abstract class DeletionRequestBuilders {
    public static DeletionRequest.Builder create(
    ) {
        return new DeletionRequest.Builder();
    }
}
