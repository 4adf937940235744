/*
 * Sets up process-wide lifecycle tracking and installs each enabled gaze. The constructor first
 * runs a one-time block, guarded by MultiProcessLifecycleInitializer.initialized. That block fills
 * LifecycleTracker with process and activity data and registers activity callbacks. It can also
 * swap the main thread handler's callback and WindowManagerGlobal's root list through reflection,
 * and it attaches logging listeners. Then, on every construction, it configures the supervisor
 * binding, stores the upload config and installs the enabled gazes with the shared listener. The
 * companion's post hands a report to the default handler, which runs detection in a coroutine and
 * passes the resulting status to a callback.
 */
package gartatia.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.util.ArrayMap
import app.cache.AppConfig
import app.gaze.AbstractGaze
import app.gaze.GazeListener
import app.gaze.GazeTags
import app.report.DetectIssueStatus
import app.report.TagEvent
import app.upload.GartaTiaThreads
import app.upload.LoggerProxy
import app.upload.ProcessInfo
import app.upload.UploadConfigHolder
import app.upload.UploadServiceConfig
import com.live.darling.libs.goldeneye.gaze.IGaze
import com.live.darling.libs.goldeneye.lifecycle.ActivityListener
import com.live.darling.libs.goldeneye.lifecycle.ActivityThreadListener
import com.live.darling.libs.goldeneye.lifecycle.ComponentListener
import com.live.darling.libs.goldeneye.lifecycle.DialogListener
import com.live.darling.libs.goldeneye.lifecycle.LifecycleConfig
import com.live.darling.libs.goldeneye.lifecycle.LifecycleHelper
import com.live.darling.libs.goldeneye.lifecycle.MultiProcessLifecycleInitializer
import com.live.darling.libs.gartatia.lifecycle.ResultListener
import com.live.darling.libs.goldeneye.lifecycle.ResumeCallback
import com.live.darling.libs.goldeneye.lifecycle.ServiceListener
import com.live.darling.libs.goldeneye.lifecycle.StartUpMonitor
import com.live.darling.libs.goldeneye.lifecycle.SurfaceListener
import com.live.darling.libs.goldeneye.lifecycle.TaskListener
import com.live.darling.libs.goldeneye.lifecycle.ViewHookListener
import com.live.darling.libs.goldeneye.lifecycle.ViewRootListener
import com.live.darling.libs.goldeneye.lifecycle.WindowListener
import com.live.darling.libs.goldeneye.lifecycle.WindowManagerListener
import com.live.darling.libs.goldeneye.lifecycle.ResultLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleBridge
import lifecycle.ComponentLifecycleBridge
import lifecycle.LifecycleCallbacks
import lifecycle.LifecycleMonitor
import lifecycle.ServiceLifecycleBridge
import lifecycle.SupervisorClient
import lifecycle.SupervisorConnection
import lifecycle.SupervisorService
import lifecycle.TaskLifecycleBridge
import monitor.ActivityCallbacks
import monitor.ActivityThreadHook
import monitor.DialogHook
import monitor.LifecycleTracker
import monitor.RootsHook
import monitor.SurfaceHook
import monitor.ViewHook
import monitor.ViewRootHook
import monitor.WindowHook
import monitor.WindowManagerHook
import util.ReflectUtil

/**
 * Every element of gazes must be an AbstractGaze, because init casts each one before checking
 * enabled, and any other IGaze throws ClassCastException there.
 */
class GazeManager(
    val application: Application,
    val gazes: HashSet<IGaze>,
    lifecycleConfig: LifecycleConfig,
    uploadConfig: UploadServiceConfig,
    listener: GazeListener
) {
    init {
        // The flag is set before any work, so a later failure in this block is never retried. A
        // second GazeManager in the same process skips the whole block and only runs the
        // supervisor and gaze steps below.
        if (!MultiProcessLifecycleInitializer.initialized) {
            MultiProcessLifecycleInitializer.initialized = true
            // Activities already registered in ActivityThread mean the first Activity was launched before init
            val activityLaunched = try {
                // Any reflection failure here lands in the catch and yields false, so setup goes
                // ahead as if no activity had been launched.
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
                val activitiesField = activityThreadClass.getDeclaredField("mActivities")
                activitiesField.isAccessible = true
                val activities = activitiesField.get(activityThread) as Map<*, *>?
                activities != null && activities.isNotEmpty()
            } catch (e: Throwable) {
                false
            }
            // When activities already exist, only the warning is logged. StartUpMonitor,
            // LifecycleTracker, both hooks and all listeners stay unset, while the supervisor and
            // gaze steps still run.
            if (activityLaunched) {
                LoggerProxy.e(
                    MultiProcessLifecycleInitializer.TAG,
                    "GartaTia Warning: GartaTia might be inited after launching first Activity, which would disable some features like ProcessLifecycleOwner, pls consider calling MultiProcessLifecycleInitializer#init manually or initializing GartaTia at Application#onCreate"
                )
            } else {
                StartUpMonitor.enabled = lifecycleConfig.startUpMonitorEnabled

                LifecycleTracker.activityManager =
                    application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                LifecycleTracker.processName = ProcessInfo.processName(application)
                // A packageName already cached in ProcessInfo is reused. Otherwise it is filled
                // from the application, so later readers of ProcessInfo see the same value.
                var packageName = ProcessInfo.packageName
                if (packageName == null) {
                    packageName = application.packageName
                    ProcessInfo.packageName = packageName
                }
                LifecycleTracker.packageName = packageName
                // GET_ACTIVITIES makes the returned PackageInfo carry the declared activities. If
                // the lookup throws, LifecycleTracker.activities is left null.
                val activityInfos: Array<ActivityInfo>? = try {
                    application.packageManager
                        .getPackageInfo(LifecycleTracker.packageName, PackageManager.GET_ACTIVITIES).activities
                } catch (e: Throwable) {
                    null
                }
                LifecycleTracker.activities = activityInfos
                // The state listener is added to the observable before the activity callbacks are
                // registered on the next line.
                LifecycleTracker.observable.addListener(LifecycleTracker.StateListener())
                application.registerActivityLifecycleCallbacks(ActivityCallbacks())

                ActivityThreadHook.activityManager =
                    application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val hookTag = ActivityThreadHook.TAG
                // This flag gates only the main thread handler hook. Tracker setup above and the
                // window hook below do not depend on it.
                if (!lifecycleConfig.lifecycleMonitorEnabled) {
                    LoggerProxy.d(hookTag, "disabled")
                } else {
                    try {
                        val activityThreadClass = Class.forName("android.app.ActivityThread")
                        val handlerField = activityThreadClass.getDeclaredField("mH")
                        handlerField.isAccessible = true
                        val currentMethod = activityThreadClass.getMethod("currentActivityThread")
                        currentMethod.isAccessible = true
                        val activityThread = currentMethod.invoke(null)
                        val servicesField = activityThreadClass.getDeclaredField("mServices")
                        servicesField.isAccessible = true
                        // A map of any other type throws ClassCastException, which the catch below
                        // logs. In that case the handler is never read and its callback is not
                        // replaced.
                        ActivityThreadHook.services = servicesField.get(activityThread) as ArrayMap<*, *>?
                        ActivityThreadHook.handler = handlerField.get(activityThread) as Handler
                        // Wrap the main thread handler's callback so its messages can be observed
                        val callbackField = Handler::class.java.getDeclaredField("mCallback")
                        callbackField.isAccessible = true
                        // The callback may be null when the handler had none. The existing value,
                        // null or not, is handed to HandlerCallback when it is constructed.
                        val origin = callbackField.get(ActivityThreadHook.handler) as Handler.Callback?
                        callbackField.set(ActivityThreadHook.handler, ActivityThreadHook.HandlerCallback(origin))
                        LoggerProxy.d(hookTag, "origin is ${origin?.javaClass?.name}")
                    } catch (e: Throwable) {
                        LoggerProxy.e(hookTag, "main thread handler hook failed: $e")
                    }
                }

                if (!lifecycleConfig.windowMonitorEnabled) {
                    LoggerProxy.d(WindowManagerHook.TAG, "disabled")
                } else {
                    try {
                        // The injected flag keeps the roots list from being wrapped a second time,
                        // which would nest one RootsHook inside another.
                        if (WindowManagerHook.injected) {
                            LoggerProxy.e(WindowManagerHook.TAG, "already injected")
                        } else {
                            // Replace WindowManagerGlobal.mRoots with a list that reports added and removed roots
                            val globalClass = Class.forName("android.view.WindowManagerGlobal")
                            val global = ReflectUtil.getInstance(globalClass)
                            // The list is read and replaced while holding mLock, so other code
                            // synchronized on that lock cannot change mRoots between the read and
                            // the swap. A null lock makes the !! throw.
                            synchronized(ReflectUtil.getField(global, globalClass, "mLock")!!) {
                                val roots = ReflectUtil.getField(global, globalClass, "mRoots") as ArrayList<Any?>
                                val hookedRoots = RootsHook(roots, WindowManagerHook.rootsListener)
                                ReflectUtil.replaceRoots(globalClass, global, hookedRoots)
                                WindowManagerHook.roots = hookedRoots
                            }
                            // Injected becomes true only after the replacement succeeded. An
                            // exception above leaves it false.
                            WindowManagerHook.injected = true
                        }
                    } catch (e: Throwable) {
                    }
                }

                LifecycleHelper.application = application
                // loggerEnabled gates every listener attachment below. With it off, any hooks
                // installed above run without these listeners.
                if (!lifecycleConfig.loggerEnabled) {
                    LoggerProxy.d(LifecycleHelper.tag(), "logger disabled")
                } else {
                    ViewHook.addListener(ViewHookListener())
                    ViewRootHook.addListener(ViewRootListener())
                    WindowHook.addListener(WindowListener())
                    SurfaceHook.addListener(SurfaceListener())
                    DialogHook.addListener(DialogListener())
                    ActivityLifecycleBridge.INSTANCE.attach(ActivityListener())
                    ServiceLifecycleBridge.INSTANCE.attach(ServiceListener())
                    TaskLifecycleBridge.INSTANCE.attach(TaskListener())
                    ComponentLifecycleBridge.INSTANCE.attach(ComponentListener())
                    LifecycleCallbacks.resumeCallbacks.add(ResumeCallback)
                    LifecycleCallbacks.resultCallbacks.add(ResultLogger)
                    ActivityThreadHook.addListener(ActivityThreadListener())
                    WindowManagerHook.addListener(WindowManagerListener())
                }
            }
        }

        // This part runs on each construction, inside or outside the one-time block. A null
        // supervisorConfig counts as disabled.
        val supervisorConfig = lifecycleConfig.supervisorConfig
        LifecycleMonitor.supervisorConfig = supervisorConfig
        if (supervisorConfig?.enabled == true) {
            LifecycleMonitor.application = application
            // Only the process for which isInCharge returns true initializes the supervisor. Every
            // process with the supervisor enabled still binds to it below.
            if (LifecycleMonitor.isInCharge()) {
                SupervisorService.initSupervisor(application)
                LoggerProxy.d(LifecycleMonitor.tag(), "initSupervisor")
            }
            val autoCreate = supervisorConfig.autoCreate
            val intent = Intent(application, SupervisorService::class.java)
            val logger = LoggerProxy
            logger.d(LifecycleMonitor.tag(), "bind to Supervisor")
            SupervisorClient.attach(application)
            // With autoCreate false the flags are only BIND_WAIVE_PRIORITY. Without
            // BIND_AUTO_CREATE, Android does not create the service, so the connection only
            // completes once the service is started some other way.
            application.bindService(
                intent,
                SupervisorConnection(application, intent),
                if (!autoCreate) Context.BIND_WAIVE_PRIORITY else Context.BIND_AUTO_CREATE
            )
            logger.d(LifecycleMonitor.tag(), "inCharge")
            LifecycleMonitor.isInCharge()
        } else {
            LoggerProxy.d(LifecycleMonitor.TAG, "Supervisor is disabled")
        }

        // The upload config is stored before any gaze installs, so install code that reads
        // UploadConfigHolder already sees it.
        UploadConfigHolder.config = uploadConfig
        // HashSet iteration order is unspecified, so the order in which gazes install is not
        // defined. Disabled gazes are skipped and get no install call.
        for (gaze in gazes) {
            if ((gaze as AbstractGaze).enabled) {
                gaze.install(application, listener)
            }
        }
    }

    /**
     * Collects gazes and configuration. lifecycleConfig is a fresh LifecycleConfig, and callback
     * defaults to IssueReporter.
     */
    class Builder(val application: Application) {
        /**
         * Default listener that only logs: onInit logs the gaze, and dispatch logs the report
         * without using the continuation.
         */
        class IssueReporter : GazeListener {
            override fun onInit(gaze: IGaze) {
                GazeListener.GazeLogger.logInit(gaze)
            }

            override fun dispatch(report: TagEvent, continuation: AbstractGaze.GazeContinuation) {
                LoggerProxy.i(GazeTags.TAG, "report issue content: $report")
            }
        }

        val gazes = HashSet<IGaze>()
        val lifecycleConfig = LifecycleConfig()
        var settings: UploadServiceConfig? = null
        var callback : GazeListener = IssueReporter()

        /**
         * Tags are compared with equals in a linear scan before adding. For example, adding a
         * second gaze with tag "cpu" throws RuntimeException, even though the HashSet itself would
         * accept a distinct object.
         */
        fun addGaze(gaze: AbstractGaze) {
            val tag = gaze.tag
            for (exist in gazes) {
                if (tag == exist.tag) {
                    throw RuntimeException(String.format("the Gaze with tag %s is already exist", tag))
                }
            }
            gazes.add(gaze)
        }

    }

    /**
     * Returns the first gaze whose tag equals the argument in set iteration order, or null when
     * none matches. Sets filled through addGaze hold unique tags, so at most one gaze can match.
     */
    fun findGaze(tag: String): IGaze? {
        val gazeList = gazes
        for (gaze in gazeList) {
            if (gaze.tag == tag) {
                return gaze
            }
        }
        return null
    }

    companion object {

        @JvmField
        val TAG = "GartaTia"
        /**
         * Volatile so that a value written on one thread is visible to getInstance on others.
         */
        @Volatile
        @JvmField
        var instance : GazeManager? = null

        @Suppress("UsePropertyAccessSyntax")
        fun getInstance(): GazeManager = instance ?: throw RuntimeException("You must set GartaTia first")

        /**
         * Detection runs off the handler's thread: the posted block only launches a coroutine on
         * Dispatchers.Default. So detect and the callback run on a Default worker thread.
         * report.gaze must be an AbstractGaze, or the cast throws inside the coroutine.
         */
        @JvmStatic
        fun post(report: TagEvent, callback: ((DetectIssueStatus) -> Unit)? = null) {
            // The handler is read under GartaTiaThreads.lock, and the post is made outside that
            // lock.
            val handler = synchronized(GartaTiaThreads.lock) { GartaTiaThreads.defaultHandler }
            handler.post {
                // Each post builds a fresh CoroutineScope with no shared Job, so these launches
                // are not tied to one another or to any owner.
                CoroutineScope(Dispatchers.Default).launch {
                    val gaze = report.gaze as AbstractGaze
                    val status = gaze.detect(report)
                    // A null result from detect is replaced by DetectIssueStatus(report, 0, ""),
                    // so a non-null callback always gets a status. With no callback, the result is
                    // dropped.
                    callback ?.invoke(status ?: DetectIssueStatus(report, 0, ""))
                }
            }
        }
    }
}
