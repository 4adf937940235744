// Stand-in for the Sud game SDK's tech.sud.mgp.base.ThreadUtils (the SDK is not served): runs a task
// on the main thread.
package tech.sud.mgp.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void postUITask(Runnable task) {
        MAIN.post(task);
    }
}
