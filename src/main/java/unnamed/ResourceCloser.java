package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public abstract class ResourceCloser {
    // Releases the resource in the way its type requires; unsupported types are rejected.
    public static void close(
        Object resource
    ) throws IOException {
        try {
            // Branches are tested in order, so an object that is also AutoCloseable is closed
            // here, never by a later branch.
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
            } else if (resource instanceof ExecutorService) {
                ExecutorServiceShutdown.shutdownAndAwait((ExecutorService) resource);
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else {
                // Null and unsupported types land here and throw IllegalArgumentException.
                IllegalCloseHandler.reject(resource);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased, so any throwable, checked or not, escapes unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
