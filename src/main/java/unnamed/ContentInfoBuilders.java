package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Each call returns a new builder that the caller owns and configures.
 */
public abstract class ContentInfoBuilders {
    public static ContentInfo.Builder create(
        ClipData clipData,
        int source
    ) {
        return new ContentInfo.Builder(clipData, source);
    }
}
