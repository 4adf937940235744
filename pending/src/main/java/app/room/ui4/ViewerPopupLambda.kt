/*
 * The viewer's uid goes to the dialog in a Bundle under "uid", and the dialog is shown through the
 * owner's child fragment manager. The click event is sent only after the dialog is shown, and only
 * when the room's current session is an ExtendedViewModelHost.
 */
package app.room.ui4

import android.os.Bundle
import com.live.darling.data.model.room.RoomUserInfo
import app.logging.AppLogger
import animation.core.AppUtils
import app.room.RoomManager
import app.viewmodel.ExtendedViewModelHost

/** Opens the user dialog for the captured viewer and reports the click when the current session has an extended view model. */
class ViewerPopupLambda(
    val owner: RoomOnlineListFragment,
    val userInfo: RoomUserInfo
) : (RoomUserInfo?) -> Unit {
    override fun invoke(info: RoomUserInfo?) {
        // The uid comes from the captured userInfo; the info argument passed to invoke is never
        // read.
        val targetUid = userInfo.baseUser.uid
        val bundle = Bundle()
        bundle.putLong("uid", targetUid)
        val dialog = RoomUserDialog()
        dialog.arguments = bundle
        dialog.showDialog(owner.childFragmentManager, "RoomUserDialog")
        // The safe cast gives null when the session is not a host, so nothing is logged in that
        // case.
        val host = RoomManager.instance.currentSession as? ExtendedViewModelHost
        if (host?.getExtendedViewModel() != null) {
            val viewerId = targetUid.toString()
            // The same uid string is passed here and put again as viewer_id before the event is
            // sent with priority 0.
            val event = AppUtils.prepareRequest(
                "action:fun_room_viewer_popup_click,viewer_id:", viewerId, AppLogger.DEFAULT,
                "StatisticUtil", "fun_room_viewer_popup_click"
            )
            event.put("viewer_id", viewerId)
            event.priority = 0
            event.send()
        }
    }
}
