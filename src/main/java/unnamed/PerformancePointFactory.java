package unnamed;

import android.media.MediaCodecInfo;

public abstract class PerformancePointFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(
        int width,
        int height,
        int frameRate
    ) {
        // No checks happen here; width, height and frameRate are passed unchanged.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
