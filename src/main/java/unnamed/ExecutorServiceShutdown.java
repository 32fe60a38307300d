package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorServiceShutdown {
    public static void shutdownAndAwait(
        ExecutorService executorService
    ) {
        if (executorService == ForkJoinPool.commonPool())
            return;
        if (!executorService.isTerminated()) {
            boolean isInterrupted = false;
            executorService.shutdown();
            boolean terminated = false;
            while (!terminated) {
                try {
                    terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt escalates to shutdownNow; the loop keeps waiting
                    // either way, so the method returns only once the executor has terminated.
                    if (!isInterrupted) {
                        isInterrupted = true;
                        executorService.shutdownNow();
                    }
                }
            }
            // Restores the interrupt status that the catch swallowed, so callers still see it.
            if (isInterrupted)
                Thread.currentThread().interrupt();
        }
    }
}
