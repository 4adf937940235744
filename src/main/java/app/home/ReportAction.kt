/*
 * Logs a report click, then starts the "report" activity request for the shown user. The request
 * carries the userId as targetId and the user feedback type as type.
 */
package app.home

import android.os.Bundle

import androidx.compose.material3.o0_2

import com.live.darling.data.model.common.FeedbackType

import app.locator.Services
import app.lifecycle.ActivityTracker

internal class ReportAction(private val profile: UserProfileFragment) : Function0<Unit> {
    override fun invoke() {
        profile.reportButtonClick("report")
        val uid = profile.userId
        val type = FeedbackType.FEEDBACK_TARGET_TYPE_USER
        val router = Services.getBinding()
        // Falls back to the application context when no current context is tracked
        val postcard = router.activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "report")
        postcard.putLong(uid, "targetId")
        postcard.extras.putSerializable("type", type)
        // Both extras are set before start so the launched page receives them.
        postcard.start()
    }
}
