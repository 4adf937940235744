/*
 * Runs the application's startup and passes each lifecycle callback on to every object in
 * ServiceLocator.apps. onCreate compares the package name with the current process name to decide
 * whether this is the main process. It always runs high-priority then low-priority initialization,
 * with the main-process steps only in the main process between them, and times each stage inside a
 * trace section. The main process also sets up debug kits, plugins, overlay callbacks, the router,
 * app state tracking, the shared video cache, event subscriptions and the casual game manager. The
 * invokers are registered next, and the delegated apps get onCreate last, after all of this has
 * run.
 */
package com.dalrarel.live.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import androidx.compose.material3.o0_2
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import bridge.InvokerRegistry
import com.didichuxing.doraemonkit.DoKit
import app.base.AppIntInvoker
import app.base.AppStringInvoker
import app.base.InjectableApplication
import app.fetch.CasualGameManager
import app.symbols.ApplicationContextHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import kit.PlaceholderKit
import app.floating2.OverlayLifecycleCallbacks
import app.locator.ServiceLocator
import app.logging.AppLogger
import app.window.overlay.FloatingWindowHelper
import permission.PermissionState
import player.VideoCache
import app.startup.AppInitializer
import app.startup.AppStateTracker
import app.startup.EventSubscriptions
import app.startup.initRouter
import tools.CustomKit
import window.WindowObserver

class App : InjectableApplication(), ApplicationContextHolder {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // ContextWrapper.attachBaseContext is protected, so it is reached by reflection for each
        // delegated app; a failure is printed and the loop moves on to the next app.
        for (app in ServiceLocator.apps) {
            try {
                val method =
                    ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                method.isAccessible = true
                method.invoke(app, base)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)


        for (app in ServiceLocator.apps) {
            app.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate() {
        super.onCreate()
        o0_2.i = applicationContext

        val mainProcessName = this.packageName
        val currentProcessName = currentProcessName()
        // A secondary process such as "a.b:push" differs from the package name "a.b", so it is not
        // main. If currentProcessName returns "", every main-only step is skipped as well.
        val isMainProcess = mainProcessName == currentProcessName
        val scope = AppInitializer.appScope

        // endSection sits in finally so the begin/end pair stays balanced even when an init step
        // throws.
        Trace.beginSection("InitComponents")
        try {
            val t0 = AppLogger
            val startTime = SystemClock.elapsedRealtime()
            val permissionState = PermissionState.check()

            t0.info("ComponentInit", "initComponents start $isMainProcess $permissionState")

            // Order matters: high-priority init runs first in every process, main-process init
            // only in the main one, then low-priority init.
            AppInitializer.initHighPriority(this, isMainProcess, permissionState)

            if (isMainProcess) {
                AppInitializer.initMainProcess(this, permissionState)
            }

            AppInitializer.initLowPriority(this, isMainProcess, permissionState)
            // Logs the elapsed milliseconds for the whole component stage.
            t0.info("AppTraceTime", "[InitComponents] " + (SystemClock.elapsedRealtime() - startTime))
        } finally {
            Trace.endSection()
        }

        if (isMainProcess) {
            Trace.beginSection("InitMain")
            try {
                val t0 = AppLogger
                val startTime = SystemClock.elapsedRealtime()

                DoKit.Builder(this).customKits(listOf(PlaceholderKit(), CustomKit())).build()

                AppInitializer.initPlugins(this)

                // The shared callbacks object is registered once with the Application, and the
                // overlay helpers are added as listeners to it.
                registerActivityLifecycleCallbacks(OverlayLifecycleCallbacks.instance)
                OverlayLifecycleCallbacks.callbacks.add(FloatingWindowHelper)
                OverlayLifecycleCallbacks.callbacks.add(WindowObserver)

                initRouter(this)
                val stateManager = AppStateTracker.appStateManager
                AppStateTracker.initialize(this)

                // 1 GiB video cache
                val maxCacheBytes = 1L * 1024L * 1024L * 1024L
                // The null check reuses an existing cache. Media3's SimpleCache allows only one
                // instance per cache folder.
                if (VideoCache.cache == null) {
                    VideoCache.cache = SimpleCache(
                        File(cacheDir, "video"),
                        LeastRecentlyUsedCacheEvictor(maxCacheBytes),
                        StandaloneDatabaseProvider(this)
                    )
                }

                EventSubscriptions.initEventSubscriptions(this)

                // Reading implLazy.value forces the manager to be created before init is called.
                CasualGameManager.implLazy.value.init(this)

                t0.info("AppTraceTime", "[InitMain] " + (SystemClock.elapsedRealtime() - startTime))
            } finally {
                Trace.endSection()
            }
        }

        // These run in every process, after the main-only setup.
        val primaryDispatcher = AppStringInvoker(this)
        val fallbackDispatcher = AppIntInvoker(this)
        InvokerRegistry.stringInvoker = primaryDispatcher
        InvokerRegistry.intInvoker = fallbackDispatcher
        
        // Delegated apps are created last, so they start after this class's initialization has
        // finished.
        for (service in ServiceLocator.apps) {
            service.onCreate()
        }
    }

    /**
     * Tries each source in turn and returns "" when none yields a name.
     */
    private fun currentProcessName(): String {
        // 1) API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // 2) Reflection for < API 28
        try {
            val activityThreadClass =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val declaredMethod = activityThreadClass.getDeclaredMethod("currentProcessName")
            declaredMethod.isAccessible = true
            val result = declaredMethod.invoke(null)
            if (result is String) {
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 3) Fallback to reading cmdline only when reflection fails
            val pid = android.os.Process.myPid()
            var reader: BufferedReader? = null
            try {
                // /proc/<pid>/cmdline is NUL-separated. The loop stops at the first 0 byte or at
                // EOF (-1), so only the process name is read, and iso-8859-1 maps each byte to one
                // char.
                reader = BufferedReader(
                    InputStreamReader(FileInputStream("/proc/$pid/cmdline"), "iso-8859-1")
                )
                val sb = StringBuilder()
                var c: Int
                while (reader.read().also { c = it } > 0) {
                    sb.append(c.toChar())
                }
                return sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (ignored: IOException) {
                }
            }
            // 4) Last fallback: ActivityManager running process
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // runningAppProcesses can be null; the entry is matched on this process's pid.
            am.runningAppProcesses?.forEach {
                if (it.pid == pid) return it.processName
            }
        }
        return ""
    }

    override fun release() {
        // No-op
    }

    override fun onLowMemory() {
        super.onLowMemory()


        for (app in ServiceLocator.apps) {
            app.onLowMemory()
        }
    }

    override fun onTerminate() {
        super.onTerminate()


        for (app in ServiceLocator.apps) {
            app.onTerminate()
        }
    }

    /**
     * The trim level is passed unchanged to every delegated app after the framework handles it.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)


        for (app in ServiceLocator.apps) {
            app.onTrimMemory(level)
        }
    }
}
