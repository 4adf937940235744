/*
 * Shows a RoomPunishFragment dialog on the given activity. The punishment event is passed as a
 * parcelable under "ban_info", and the fragment is shown with the tag "ban_dialog".
 */
package app.startup

import android.os.Bundle
import app.base2.BaseActivity
import app.room.ui4.RoomPunishFragment
import com.live.darling.libs.event.model.RoomPunishEvent

class BanDialogOpener(private val event: RoomPunishEvent) : Function1<BaseActivity, Unit> {
    override fun invoke(activity: BaseActivity) {
        val type = RoomPunishFragment.DEFAULT_TYPE
        val bundle = Bundle().apply {
            putParcelable("ban_info", event)
        }
        RoomPunishFragment().apply {
            arguments = bundle
        }.show(activity.supportFragmentManager, "ban_dialog")
    }
}
