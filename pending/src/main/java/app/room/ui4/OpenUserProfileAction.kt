/*
 * Opens the room user card for a tapped user, passing their uid under "uid" and showing it as a
 * child dialog of the list sheet.
 */
package app.room.ui4

import android.os.Bundle
import com.live.darling.data.model.room.RoomUserInfo

internal class OpenUserProfileAction(private val fragment: ListSheetFragment) : (RoomUserInfo) -> Unit {
    override fun invoke(user: RoomUserInfo) {
        val uid = user.baseUser.uid
        val args = Bundle().apply { putLong("uid", uid) }
        val dialog = RoomUserCardFragment()
        dialog.arguments = args
        dialog.show(fragment.childFragmentManager, "RoomUserDialog")
    }
}
