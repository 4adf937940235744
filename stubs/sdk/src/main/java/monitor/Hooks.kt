// Stand-in for the GoldenEye (GartaTia) monitor library (no served package): the hooks GazeManager
// installs into the main thread's handler and WindowManagerGlobal's root list, and the listener
// lists of the view, window, surface and dialog hooks. GazeManager does the reflective install;
// these hold what it installs and tell their listeners.
package monitor

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.ArrayMap
import com.live.darling.libs.goldeneye.lifecycle.LifecycleLogger
import java.util.concurrent.CopyOnWriteArrayList

/** A list of listeners told of a hook's events. */
open class Hook {
    val listeners = CopyOnWriteArrayList<LifecycleLogger>()

    fun addListener(listener: LifecycleLogger) {
        listeners.add(listener)
    }

    fun notify(event: String) {
        for (listener in listeners) listener.onEvent(event)
    }
}

object ViewHook : Hook()
object ViewRootHook : Hook()
object WindowHook : Hook()
object SurfaceHook : Hook()
object DialogHook : Hook()

object ActivityThreadHook : Hook() {
    const val TAG = "ActivityThreadHook"
    @JvmField var activityManager: ActivityManager? = null
    @JvmField var services: ArrayMap<*, *>? = null
    @JvmField var handler: Handler? = null

    /** Wraps the main thread handler's callback: tells the listeners of each message, then runs the original. */
    class HandlerCallback(private val origin: Handler.Callback?) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            notify("message ${msg.what}")
            return origin?.handleMessage(msg) ?: false
        }
    }
}

object WindowManagerHook : Hook() {
    const val TAG = "WindowManagerHook"
    @JvmField var injected = false
    @JvmField var roots: RootsHook? = null
    val rootsListener: (String, Any?) -> Unit = { event, root -> notify("$event $root") }
}

/** WindowManagerGlobal's root list, telling [listener] of every root added or removed. */
class RootsHook(roots: ArrayList<Any?>, private val listener: (String, Any?) -> Unit) : ArrayList<Any?>(roots) {
    override fun add(element: Any?): Boolean {
        listener("add", element)
        return super.add(element)
    }

    override fun remove(element: Any?): Boolean {
        listener("remove", element)
        return super.remove(element)
    }
}

/** The process's activity state: what GazeManager found at start, and the activities started since. */
object LifecycleTracker {
    @JvmField var activityManager: ActivityManager? = null
    @JvmField var processName: String = ""
    @JvmField var packageName: String = ""
    @JvmField var activities: Array<ActivityInfo>? = null
    @JvmField val resumed = ArrayList<Activity>()
    val observable = Hook()

    /** Logs the tracker's state changes. */
    class StateListener : LifecycleLogger()
}

/** Keeps [LifecycleTracker.resumed] and tells the tracker's listeners of each change. */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = LifecycleTracker.observable.notify("created $activity")
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        LifecycleTracker.resumed.add(activity)
        LifecycleTracker.observable.notify("resumed $activity")
    }
    override fun onActivityPaused(activity: Activity) {
        LifecycleTracker.resumed.remove(activity)
        LifecycleTracker.observable.notify("paused $activity")
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = LifecycleTracker.observable.notify("destroyed $activity")
}
