/*
 * Holds process-wide thread targets that are created once when the class loads: a
 * ThreadPoolExecutor taken from AsyncExecutors, a Handler on the main looper, and a Handler on a
 * dedicated background HandlerThread.
 */
package app.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadHolder {

    public static final ThreadPoolExecutor executor;

    public static final Handler backgroundHandler;

    public static final Handler handler;

    static {
        executor = (ThreadPoolExecutor) AsyncExecutors.executor.getValue();

        handler = new Handler(Looper.getMainLooper());

        HandlerThread ht = new HandlerThread("back_queue_thread");

        ArrayList<Runnable> pendingRunnableList = new ArrayList<>();

        HashMap<Runnable, Runnable> callbackMap = new HashMap<>();

        // The thread must be started first, because getLooper returns no looper for a thread that
        // is not running.
        ht.start();
        backgroundHandler = new Handler(ht.getLooper());
    }
}
