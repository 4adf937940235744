/*
 * Activity lifecycle listener that logs every callback under the Lifecycle-Act tag and drives page
 * timing: resume records a start time through PageTimer, and stop reports the time spent on
 * screen. Pausing MainActivity also reports the OTHER page to the report service.
 * AppInitializer.initPlugins adds it to AppActivityStack.
 */
package app.startup;

import android.app.Activity;
import android.os.Bundle;

import app.di.AppComponents;
import app.lifecycle.AppActivityStack;
import app.logging.AppLogger;
import app.telemetry2.ReportService;

import com.dalrarel.live.app.ui.MainActivity;
import com.live.darling.data.model.call.AppReportPage;

public final class ActivityLifecycleLogger extends AppActivityStack.ActivityCallbacks {
    public static final ActivityLifecycleLogger instance = new ActivityLifecycleLogger();
    public static final ReportService pageReporter;

    static {
        // Looked up once, when the class initializes, so AppComponents must be ready before this
        // class is first used.
        pageReporter = AppComponents.get().reportRepository();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        AppLogger.instance.info("Lifecycle-Act", "onActivityCreated " + activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        AppLogger.instance.info("Lifecycle-Act", "onActivityDestroyed " + activity);
        PageTimer.pageStartTimes.remove(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AppLogger.instance.info("Lifecycle-Act", "onActivityPaused " + activity);
        // Only MainActivity pausing triggers a page report; other activities are just logged.
        if (activity instanceof MainActivity) {
            pageReporter.reportPage(AppReportPage.OTHER);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        PageTimer.recordPageStart(activity);
        AppLogger.instance.info("Lifecycle-Act", "onActivityResumed " + activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AppLogger.instance.info("Lifecycle-Act", "onActivityStarted " + activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        PageTimer.reportPageExist(activity);
        AppLogger.instance.info("Lifecycle-Act", "onActivityStopped " + activity);
    }
}
