package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default implementation of {@link zaq} using standard Java executors.
 */
final class zas implements zaq
{
    /**
     * The argument is never read; zat passes null.
     */
    public zas(zar ignored) {}

    /**
     * Creates a single-thread {@link ExecutorService}; {@code maxThreads} is not used.
     *
     * @param threadFactory The factory for creating executor threads.
     * @param maxThreads Not used.
     * @return A new ExecutorService instance.
     */
    @Override
    public final ExecutorService for_(ThreadFactory threadFactory, int maxThreads) {
        // The pool is fixed at one thread whatever maxThreads says, so tasks run one at a time in
        // submit order.
        int maximumPoolSize = 1;
        return new_(1, threadFactory, maximumPoolSize);
    }

    /**
     * Creates a fixed-size pool whose idle threads, core ones included, end after 60 seconds.
     */
    public final ExecutorService new_(int corePoolSize, ThreadFactory threadFactory, int maxThreads) {
        // Core and maximum size are both corePoolSize. The unbounded queue makes extra tasks wait
        // instead of growing the pool or being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        boolean allowCoreThreadsToTimeOut = true;
        // Even core threads exit after 60 idle seconds, so an idle pool holds no threads until the
        // next submit.
        executor.allowCoreThreadTimeOut(allowCoreThreadsToTimeOut);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize or
        // reconfigure the pool.
        return Executors.unconfigurableExecutorService(executor);
    }
}
