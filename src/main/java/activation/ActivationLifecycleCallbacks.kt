package activation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activation.ActivationManager
import app.startup.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns tracking on once the launch config's target activity is created, and runs the did,
 * sign-in and install requests then (AppBootstrap registers it only when a target is set).
 */
class ActivationLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val controller = ActivationManager.getInstance().stateHolder.value
        val target = controller.activationParams?.targetActivity ?: return
        if (target.isInstance(activity) && !controller.needTrack) {
            controller.needTrack = true
            AppInitializer.appScope.launch(Dispatchers.IO) { waitInstallInvoke(controller) }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
