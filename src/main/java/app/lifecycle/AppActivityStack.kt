/*
 * Keeps one process-wide record of live activities and fans each lifecycle call out to a list of
 * added listeners. Each method of the single [callbacks] object first updates [activities] on
 * create and destroy, then forwards to every listener in [added]. Listeners therefore see the list
 * already updated. [appContext] works only after [application] has been set.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The app's activity stack: the live activities in creation order and the lifecycle callbacks
 * added through [addCallbacks], both fed by [callbacks] once AppInitializer registers it with the
 * application.
 */
object AppActivityStack {
    @JvmField
    var application: Application? = null

    @JvmField
    val activities = ArrayList<Activity>()

    private val added = ArrayList<Application.ActivityLifecycleCallbacks>()

    /**
     * Throws NullPointerException if read before [application] is set.
     */
    @JvmStatic
    val appContext: Context
        get() = application!!

    @JvmStatic
    fun addCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        // There is no duplicate check, so a listener added twice gets every call twice.
        added += callback
    }

    /** The most recent live activity whose class has this simple name. */
    @JvmStatic
    fun findActivity(simpleName: String): Activity? = activities.lastOrNull { it.javaClass.simpleName == simpleName }

    @JvmField
    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities += activity
            // Iterates a copy, so a listener that adds another during the call does not change the
            // list being walked; the new listener first hears the next event.
            added.toList().forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityStarted(activity: Activity) {
            added.toList().forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            added.toList().forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            added.toList().forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            added.toList().forEach { it.onActivityStopped(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            added.toList().forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removed before the listeners run, so during their destroy call the activity is
            // already gone from [activities].
            activities -= activity
            added.toList().forEach { it.onActivityDestroyed(activity) }
        }
    }

    /** Activity lifecycle callbacks that do nothing; subclasses override what they need. */
    open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
