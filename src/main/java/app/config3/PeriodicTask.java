/*
 * Self-rescheduling job that hands the global ConfigManager's refresh to the shared executor, then
 * posts itself again on the shared handler after intervalSeconds.
 */
package app.config3;

import android.os.Handler;

import app.concurrent.ThreadHolder;
import app.logging.AppLogger;

import java.util.concurrent.ThreadPoolExecutor;

public final class PeriodicTask implements Runnable {
    public static final Handler mainHandler;
    public long intervalSeconds;

    static {
        ThreadPoolExecutor executor = ThreadHolder.executor;
        mainHandler = ThreadHolder.handler;
    }

    @Override
    public final void run() {
        ConfigManager configManager = app.global.InitConfigManager.INSTANCE.getConfigManager();
        Runnable task = configManager::refresh;
        try {
            ThreadHolder.executor.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rescheduling happens even when submitting fails, because the catch only prints. For
        // example, 1800 seconds gives a delay of 1,800,000 ms.
        long millis = this.intervalSeconds * ((long) 1000);
        mainHandler.postDelayed(this, millis);
    }
}
