package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity the user sees (the last one created or resumed, until it is destroyed) and whether
 * the app is in the foreground (some activity started); AppInitializer adds it to AppActivityStack.
 */
object ActivityTracker : AppActivityStack.ActivityCallbacks() {
    @JvmField
    var currentActivity: Activity? = null

    private var started = 0

    private val foreground = MutableStateFlow(false)

    /** True while an activity of the app is started. */
    @JvmStatic
    val foregroundFlow: StateFlow<Boolean> = foreground

    @JvmStatic
    fun currentFragmentManager(): FragmentManager? = (currentActivity as? FragmentActivity)?.supportFragmentManager

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        foreground.value = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        foreground.value = started > 0
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
