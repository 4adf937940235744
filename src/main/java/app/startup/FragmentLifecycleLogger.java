/*
 * Logs every fragment lifecycle callback under the "Lifecycle-Frag" tag and feeds PageTimer.
 * Resume records a start time, stop reports the visit, and destroy drops the stored entry. On
 * resume, the five main tab fragments are also reported as pages through a ReportService taken
 * from AppComponents.
 */
package app.startup;

import app.avatar.MePage;
import app.base2.BaseFragment;
import app.base2.FragmentLifecycleCallbacks;
import app.chatlist.ChatTabsFragment;
import app.di.AppComponents;
import app.di.fragment.HomeFragment;
import app.lorvotra.loader.GameHallFragment;
import app.logging.AppLogger;
import app.telemetry2.ReportService;
import com.dalrarel.live.app.ui.room.fragment.RecommendFragment;
import com.live.darling.data.model.call.AppReportPage;

public final class FragmentLifecycleLogger implements FragmentLifecycleCallbacks {
    /**
     * One shared instance serves as the callback object, so it holds no per-fragment state of its
     * own.
     */
    public static final FragmentLifecycleLogger instance = new FragmentLifecycleLogger();
    public static final ReportService pageReporter;

    @Override
    public final void pause(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onPause " + fragment);
    }

    @Override
    public final void stop(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onStop " + fragment);
        // The stored start time is left in place here and removed only in destroy.
        PageTimer.reportPageExist(fragment);
    }

    @Override
    public final void start(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onStart " + fragment);
    }

    @Override
    public final void resume(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onResume " + fragment);
        PageTimer.recordPageStart(fragment);
        // The instanceof checks run in order and the first match wins. A HomeFragment maps to
        // MAIN_HOME, and any fragment outside the five types maps to null.
        AppReportPage page = fragment instanceof HomeFragment ? AppReportPage.MAIN_HOME : (Object) fragment instanceof RecommendFragment ? AppReportPage.MAIN_ROOM : (Object) fragment instanceof ChatTabsFragment ? AppReportPage.MAIN_CHAT : fragment instanceof MePage ? AppReportPage.MAIN_ME : fragment instanceof GameHallFragment ? AppReportPage.MAIN_FUN : null;
        if (page != null) {
            pageReporter.reportPage(page);
        }
    }

    @Override
    public final void destroy(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onDestroy " + fragment);
        // Removing the entry stops the timing map from keeping a reference to a destroyed
        // fragment.
        PageTimer.pageStartTimes.remove(fragment);
    }

    @Override
    public final void viewCreated(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onViewCreated " + fragment);
    }

    @Override
    public final void create(BaseFragment fragment) {
        AppLogger.instance.info("Lifecycle-Frag", "onCreate " + fragment);
    }

    static {
        // Runs once when the class loads, so AppComponents.get() must answer before this
        // class is first used; otherwise class initialization fails.
        pageReporter = AppComponents.get().reportRepository();
    }
}
