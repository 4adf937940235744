package app.startup;

import android.app.Application;
import android.os.Trace;

import app.base2.BaseFragment;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AppActivityStack;
import app.lifecycle.FilteredActivityCallbacks;
import app.blur.ListenerRegistry;
import app.ui.LoginManager;
import app.ui.LogoutAction;
import statusbar.StatusBarLifecycleCallbacks;

public final class AppInitializer {
    /**
     * A second call registers AppActivityStack.callbacks with the application again.
     */
    public static final void initPlugins(Application application) {
        // The trace section is closed in finally even when a registration throws.
        Trace.beginSection("Application.initLifecyclePlugin");
        try {
            // Set before any callback is registered, because LanguageLifecycleCallbacks reads it
            // on activity creation.
            AppActivityStack.application = application;
            application.registerActivityLifecycleCallbacks(AppActivityStack.callbacks);
            AppActivityStack.addCallbacks(ActivityLifecycleLogger.instance);
            java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
            StatusBarLifecycleCallbacks statusBarCallbacks = StatusBarLifecycleCallbacks.instance;
            // The guard makes the theme merging happen once per process, however often this runs.
            if (!StatusBarLifecycleCallbacks.initialized) {
                StatusBarLifecycleCallbacks.initialized = true;
                StatusBarLifecycleCallbacks.themeMap.putAll(emptyMap);
            }
            AppActivityStack.addCallbacks(statusBarCallbacks);
            LoginManager loginManager = LoginManager.INSTANCE;
            app.di.ServiceLocator.preferredConfig.awaitLogout(null, LogoutAction.INSTANCE);
            AppActivityStack.addCallbacks(loginManager);
            AppActivityStack.addCallbacks(ActivityTracker.INSTANCE);
            FilteredActivityCallbacks filteredCallbacks = FilteredActivityCallbacks.instance;
            FilteredActivityCallbacks.filter = kotlin.collections.EmptyList.INSTANCE;
            AppActivityStack.addCallbacks(filteredCallbacks);
            AppActivityStack.addCallbacks(LanguageLifecycleCallbacks.instance);
            AppActivityStack.addCallbacks(MatchChatLifecycleCallbacks.INSTANCE);
            BaseFragment.lifecycleObservers.add(FragmentLifecycleLogger.instance);
            ListenerRegistry.listeners.add(PageTrackingListener.instance);
        } finally {
            Trace.endSection();
        }
    }
}
