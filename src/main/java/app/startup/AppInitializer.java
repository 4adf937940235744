/*
 * Runs application startup as four static steps that callers invoke separately. initPlugins wires
 * activity, fragment and page listeners. initHighPriority sets up key-value storage, logging, the
 * notification channel, Firebase, account hooks, log config and crash reporting. initLowPriority
 * installs the log upload manager, the Facebook SDK, analytics providers, optional services and an
 * FCM token job. initMainProcess handles activation, account hooks bound to the process lifecycle,
 * analytics, the app key, networking and legal page URLs. Most of the work assigns static fields
 * of other classes, so the steps share global state; each body's trace section is closed in
 * finally, so sections stay balanced even if a step throws.
 */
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

import android.os.SystemClock;

import androidx.compose.material.v1_2;

import com.dalrarel.live.app.aegis.firebase.FcmService;
import com.google.firebase.FirebaseApp;
import com.live.darling.R;
import com.live.darling.data.network.WebUrls;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import java.util.EnumMap;

import account.AccountCenter;
import app.cache.AppConfig;
import app.device.info.NetworkInfoManager;
import app.di.ServiceLocator;
import keyevent.EventSink;
import app.gift2.Analytics;
import app.gift2.AppInfoProvider;
import app.logging.AppLogger;
import app.misc.CryptoReportUtils;
import app.misc2.NotificationChannelHelper;
import app.pagecache.NotifyFlows;
import app.im2.ScopeLauncher;
import app.im2.UserInfoCallback;
import app.storage.DeviceEasterEggStore;
import app.ui.provider.AnalyticsDefaults;
import app.ui.provider.ImageRequestFactory;
import event.flow.EventFlowKt;
import kotlin.Unit;

/**
 * Startup steps split by priority and process; each step is wrapped in a systrace section and logs
 * its own duration under the AppTraceTime tag.
 * initPlugins (the activity and fragment callbacks) logs no duration.
 */
public final class AppInitializer {
    /**
     * CoroutineScope adds its own Job when the context has none; nothing here cancels it, so
     * anything launched in it lives as long as the process.
     */
    public static final kotlinx.coroutines.CoroutineScope appScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());

    public static final void initPlugins(Application application) {
        Trace.beginSection("Application.initLifecyclePlugin");
        try {
            // Set before any listener is registered, so listeners such as
            // LanguageLifecycleCallbacks can read the application when the first activity is
            // created.
            AppActivityStack.application = application;
            // Only this dispatcher is registered with the platform; the activity listeners below
            // are added through AppActivityStack.addCallbacks instead.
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
            // The filter is assigned first, so it is in place by the time the callbacks are added.
            FilteredActivityCallbacks.filter = kotlin.collections.EmptyList.INSTANCE;
            AppActivityStack.addCallbacks(filteredCallbacks);
            AppActivityStack.addCallbacks(LanguageLifecycleCallbacks.instance);
            AppActivityStack.addCallbacks(MatchChatLifecycleCallbacks.INSTANCE);
            // Fragment and page listeners are kept outside AppActivityStack and go into their own
            // registries.
            BaseFragment.lifecycleObservers.add(FragmentLifecycleLogger.instance);
            ListenerRegistry.listeners.add(PageTrackingListener.instance);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * initServices gates Firebase and is passed to crash reporting; debug forces logging on and
     * selects the debug log settings.
     */
    public static void initHighPriority(Application application, boolean initServices, boolean debug) {
        Trace.beginSection("InitComponents-InitHighPriority");
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            EnumMap<MMKVRecoverStrategic, Integer> enumMap = MMKV.a_5;
            // The storage root is an mmkv folder inside the app's private files directory, with
            // logging at info level.
            MMKV.initialize(application, application.getFilesDir().getAbsolutePath() + "/mmkv", MMKVLogLevel.LevelInfo);
            // Logging is on in debug builds and otherwise only when the device easter egg is
            // enabled; LoadingCollector can change this later.
            AppLogger.instance.setup(debug ? true : DeviceEasterEggStore.INSTANCE.getEasterEggEnabled());
            // Each Boolean from the upload log flow reruns logger setup, and each string from the
            // stream is posted as a log retrieve event.
            EventFlowKt.collectEach(NotifyFlows.ApmUploadLogFlows.INSTANCE.getApmUploadLogFlow(), new LoadingCollector(debug, null));
            EventFlowKt.collectEach(NotifyFlows.ApmUploadLogFlows.INSTANCE.getApmUploadLogStream(), new RetrieveLogJob(null));
            int defaultValue = FcmService.$stable;
            NotificationChannelHelper.createNotificationChannel(application, application.getString(R.string.hq), application.getString(R.string.id),
                    application.getString(R.string.id));
            if (initServices) {
                FirebaseApp.initializeApp(application);
            }
            AccountCenter accountCenter = ServiceLocator.preferredConfig;
            im.BaseImManager.Companion.setInstance(app.im.AppImManager.INSTANCE);
            accountCenter.fetchUserInfo(null, true, UserInfoCallback.INSTANCE);
            accountCenter.awaitLogout(null, ScopeLauncher.INSTANCE);
            // ConfigSyncTask reads this flag and throws IllegalStateException while it is still
            // unset, so this assignment must happen before that task runs.
            LogReportConfig.INSTANCE.setDebugEvn(debug);
            NetworkInfoManager.INSTANCE.initConfig(LogReportConfig.buildLogConfig(debug));
            LogUploadInitializer.INSTANCE.startLogUpload(debug);
            CrashReportInit.initCrashReport(application, debug, initServices);
            // Milliseconds measured with elapsedRealtime, which keeps counting steadily through
            // wall-clock changes.
            AppLogger.instance.info("AppTraceTime", "[InitComponents-InitHighPriority] " + (SystemClock.elapsedRealtime() - elapsedRealtime));
            Unit unit = Unit.INSTANCE;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * debug picks the log upload path and is passed to the Facebook SDK; initServices gates the
     * extra service setup.
     */
    public static void initLowPriority(Application application, boolean initServices, boolean debug) {
        Trace.beginSection("InitComponents-InitLowPriority");
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LogUploadInitializer2.initGartaTia(application, debug);
            v1_2.initFacebookSdk(application, initServices, debug);
            AppInfoProvider appInfoProvider = AnalyticsDefaults.appInfoProvider;
            kotlin.Lazy lazyValue = Analytics.instance;
            // initMainProcess assigns the same three values, so running both steps in either order
            // leaves the same result.
            Analytics.appInfoProvider = AnalyticsDefaults.appInfoProvider;
            Analytics.configProvider = AnalyticsDefaults.configProvider;
            EventSink.callbackHolder = ImageRequestFactory.INSTANCE;
            if (initServices) {
                ServiceInitializerKt.initServices(application);
            }
            // Launched on appScope without waiting for it, so the logged duration does not include
            // the token job's run time.
            kotlinx.coroutines.BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, FcmTokenCoroutine.INSTANCE.getRun());
            long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
            AppLogger.instance.info("AppTraceTime", "[InitComponents-InitLowPriority] " + elapsed);
            Unit unit = Unit.INSTANCE;
        } finally {
            Trace.endSection();
        }
    }

    public static void initMainProcess(Application application, boolean debug) {
        Trace.beginSection("InitComponents-InitMainProcess");
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AppBootstrap.initActivation(application);
            AccountCenter accountCenter = ServiceLocator.preferredConfig;
            androidx.lifecycle.LifecycleOwner processOwner = androidx.lifecycle.ProcessLifecycleOwner.get();
            // Both account calls use the process lifecycle's coroutine scope when an owner is
            // returned, and null otherwise.
            accountCenter.fetchUserInfo(processOwner != null ? androidx.lifecycle.LifecycleKt.getCoroutineScope(processOwner.getLifecycle()) : null, true, UserInfoHandler.INSTANCE);
            accountCenter.awaitLogout(processOwner != null ? androidx.lifecycle.LifecycleKt.getCoroutineScope(processOwner.getLifecycle()) : null, RtmStopAction.INSTANCE);
            AppInfoProvider appInfoProvider = AnalyticsDefaults.appInfoProvider;
            kotlin.Lazy lazyValue = Analytics.instance;
            Analytics.appInfoProvider = AnalyticsDefaults.appInfoProvider;
            Analytics.configProvider = AnalyticsDefaults.configProvider;
            EventSink.callbackHolder = ImageRequestFactory.INSTANCE;
            AppConfig.appKey = debug ? "YOUR_APP_KEY_1" : "YOUR_APP_KEY_2";
            WithdrawCancelRequest.init(application, debug);
            AppStartup.initNetwork();
            // The Terms and Privacy page URLs are stored in CryptoReportUtils as ownerId and
            // ownerName.
            String url = WebUrls.Terms.getUrl();
            String url2 = WebUrls.Privacy.getUrl();
            CryptoReportUtils.ownerId = url;
            CryptoReportUtils.ownerName = url2;
            long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
            AppLogger.instance.info("AppTraceTime", "[InitComponents-InitMainProcess] " + elapsed);
            Unit unit = Unit.INSTANCE;
        } finally {
            Trace.endSection();
        }
    }
}
