package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Provider interface for creating {@link ExecutorService} instances.
 */
public interface zaq
{
    /**
     * Creates a new {@link ExecutorService} whose threads come from the given factory.
     *
     * @param threadFactory The factory used to create threads for the executor.
     * @param maxThreads The requested number of threads.
     * @return A new ExecutorService instance.
     */
    ExecutorService for_(ThreadFactory threadFactory, int maxThreads);
}
