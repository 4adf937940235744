package app.home

import android.view.View
import androidx.compose.material3.o0_2
import app.lifecycle.ActivityTracker
import app.locator.Services

class FollowRoomClick(private val page: UserProfileDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val uid = page.userId
        // Falls back to o0_2.i when no activity is tracked; the profile uid is sent under
        // "uid".
        val builder = Services.getBinding().activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "page_follow_room")
        builder.putLong(uid, "uid")
        builder.start()
    }
}
