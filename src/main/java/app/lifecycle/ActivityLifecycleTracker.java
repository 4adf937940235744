/*
 * Tracks whether the app is in the foreground by counting started activities in AppState. Each
 * AppState listener is notified when the flag flips. Each start adds one and each stop subtracts
 * one, so starts and stops must pair up for the count to stay right.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;


public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        RayNetLog.INSTANCE.debug("app_lifecycle", "onActivityStarted: " + activity);
        AppState.activityCount = AppState.activityCount + 1;
        // Only the switch to foreground notifies. A second activity starting while the count goes
        // from 1 to 2 sends nothing.
        if (!AppState.isForeground && AppState.activityCount > 0) {
            AppState.isForeground = true;
            Iterator i = AppState.listeners.iterator();
            while (i.hasNext()) {
                ((AppState.ForegroundListener) i.next()).onForegroundChanged(AppState.isForeground);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {
        RayNetLog.INSTANCE.debug("app_lifecycle", "onActivityStopped: " + activity);
        AppState.activityCount = AppState.activityCount - 1;
        // Example: with two activities started (count 2), stopping one gives 1 and sends no event.
        // Stopping the other gives 0, and listeners hear false.
        if (AppState.activityCount == 0) {
            AppState.isForeground = false;
            Iterator i = AppState.listeners.iterator();
            while (i.hasNext()) {
                ((AppState.ForegroundListener) i.next()).onForegroundChanged(AppState.isForeground);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
