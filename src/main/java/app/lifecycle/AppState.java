/*
 * Static foreground state shared with ActivityLifecycleTracker: count, flag and listeners.
 */
package app.lifecycle;

import java.util.ArrayList;

public final class AppState {

    /**
     * 应用可见性监听器
     */
    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public static int activityCount = 0;

    public static boolean isForeground = false;

    public static final ArrayList listeners = new ArrayList();
}
