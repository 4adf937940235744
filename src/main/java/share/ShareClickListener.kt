package share

import android.view.View
import app.live.gift.RoomInfoFragment
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.design.dialog.share.ShareDialogFragment

/**
 * The room's share button (RoomInfoFragment): opens the share sheet on the current room; the sheet
 * asks for the share info of scene "room" and the room id. [type] is the merged listener's case (2).
 */
class ShareClickListener(private val fragment: RoomInfoFragment, type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId ?: return
        ShareDialogFragment().apply {
            this.roomId = roomId.toString()
            targetName = "room"
        }.show(fragment.childFragmentManager, ShareDialogFragment::class.java.simpleName)
    }
}
