/*
 * Shared holder of a HandlerThread list and an atomic counter; the nested holder class creates the
 * single instance on first access to INSTANCE.
 */
package app.thread2;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class HandlerThreadPool {
    public final ArrayList<HandlerThread> threads;
    public final AtomicInteger threadCount;

    public HandlerThreadPool() {
        threads = new ArrayList<>();
        threadCount = new AtomicInteger(0);
    }

    public static final class SingletonHolder {
        public static final HandlerThreadPool INSTANCE = new HandlerThreadPool();
    }
}
