package unnamed;

import android.media.RouteDiscoveryPreference;

import java.util.List;

/**
 * Both arguments go straight into the builder; nothing is checked here.
 */
public abstract class RouteDiscoveryBuilders {
    public static RouteDiscoveryPreference.Builder create(
        List preferredFeatures,
        boolean activeScan
    ) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }
}
