package app.home

import android.view.View
import androidx.compose.material3.o0_2
import core.AppContext
import app.locator.Services

class FollowRoomClick(private val page: UserProfileDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val uid = page.getUserId()
        // Falls back to o0_2.i when AppContext.context is null; the profile uid is sent under
        // "uid".
        val builder = Services.getBinding().activityRequest(AppContext.context ?: o0_2.i, "page_follow_room")
        builder.putLong(uid, "uid")
        builder.start()
    }
}
