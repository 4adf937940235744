// Stand-in for the GoldenEye (GartaTia) monitor library (no served package): its process-wide
// lifecycle flags and the logger listeners GazeManager registers when the logger is enabled; each
// listener logs what it is told.
package com.live.darling.libs.goldeneye.lifecycle

import android.app.Application
import android.util.Log
import com.live.darling.libs.gartatia.lifecycle.Lifecycle
import com.live.darling.libs.gartatia.lifecycle.ResultListener

object StartUpMonitor {
    @JvmField var enabled = false
}

object MultiProcessLifecycleInitializer {
    const val TAG = "MultiProcessLifecycle"
    @JvmField var initialized = false
}

object LifecycleHelper {
    @JvmField var application: Application? = null
    fun tag() = "LifecycleHelper"
}

/** Logs a monitored hook's event under its own name. */
open class LifecycleLogger : Lifecycle {
    open fun onEvent(event: String) {
        Log.d(javaClass.simpleName, event)
    }

    override fun start() = onEvent("start")
    override fun stop() = onEvent("stop")
}

class ActivityListener : LifecycleLogger()
class ServiceListener : LifecycleLogger()
class TaskListener : LifecycleLogger()
class ComponentListener : LifecycleLogger()
class ViewHookListener : LifecycleLogger()
class ViewRootListener : LifecycleLogger()
class WindowListener : LifecycleLogger()
class SurfaceListener : LifecycleLogger()
class DialogListener : LifecycleLogger()
class ActivityThreadListener : LifecycleLogger()
class WindowManagerListener : LifecycleLogger()

object ResumeCallback : LifecycleLogger()

object ResultLogger : ResultListener {
    override fun onResult(result: Boolean) {
        Log.d("ResultLogger", "result $result")
    }
}
