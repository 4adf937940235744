/*
 * ThreadFactory that wraps each task in a NamedRunnable and lets Executors.defaultThreadFactory
 * build the thread. It then renames the thread, so every thread it makes carries the same
 * threadName.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import threading.NamedRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        NamedRunnable namedRunnable = new NamedRunnable(runnable);
        Thread thread = this.defaultFactory.newThread(namedRunnable);
        // This replaces the pool-numbered name that the default factory assigned.
        thread.setName(this.threadName);
        return thread;
    }
}
