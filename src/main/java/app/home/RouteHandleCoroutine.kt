/*
 * Handles the intent that reached RouteHandleActivity. It logs the data URI and sends a push_click
 * statistic when a push_id extra is present. It then routes the URI and finishes the activity.
 * Routing goes through LoginManager.navigateAfterLogin when this activity is the task root, when
 * no MainActivity is on the stack, or when no user is stored. Otherwise v1_2.openLink opens the
 * URI over the existing stack.
 */
package app.home

import android.app.Activity
import androidx.compose.material.v1_2
import androidx.compose.ui.layout.j0_2
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.app.ui.RouteHandleActivity
import app.lifecycle.AppActivityStack
import kotlinx.coroutines.CoroutineScope
import app.logging.AppLogger
import app.ui.LoginManager
import app.di.ServiceLocator

class RouteHandleCoroutine(private val activity: RouteHandleActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = activity.intent.data
        val intentUri = uri?.toString()
        AppLogger.instance.log("RouteHandleActivity", "intent data = $intentUri")
        val pushId = activity.intent.getStringExtra("push_id")
        // A blank or missing push_id skips the statistic, and a null URI is sent as an empty
        // target.
        if (!pushId.isNullOrBlank()) {
            val targetUri = intentUri ?: ""
            val event = j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:push_click,task_id:$pushId,target:$targetUri,notify_enabled:",
                "push_click"
            )
            event.put("task_id", pushId)
            event.put("target", targetUri)
            event.put("notify_enabled", "")
            event.priority = 0
            event.send()
        }
        if (activity.isTaskRoot) {
            LoginManager.navigateAfterLogin(intentUri)
        } else {
            var mainStack: Activity? = null
            // Takes the first activity whose class is exactly MainActivity; a subclass does not
            // match.
            for (a in AppActivityStack.activities) {
                val cls = a::class
                if (cls == MainActivity::class) {
                    mainStack = a
                    break
                }
            }
            if (mainStack != null && ServiceLocator.preferredConfig.userInfo != null) {
                // A blank URI opens nothing here, but the activity still finishes below.
                if (!intentUri.isNullOrBlank()) {
                    v1_2.openLink(intentUri, activity)
                }
            } else {
                LoginManager.navigateAfterLogin(intentUri)
            }
        }
        activity.finish()
    }
}
