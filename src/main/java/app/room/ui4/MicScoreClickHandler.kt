/*
 * Toggles the room's mic score switch from the more menu. Turning it on shows a loading dialog and
 * sends the change event right away. Turning it off only shows a confirmation dialog whose confirm
 * action is handled elsewhere. Both paths then log a statistics event tagged "on" or "off".
 */
package app.room.ui4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import com.dalrarel.feature.live.chat.viewmodel.RoomMicEvent
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog

class MicScoreClickHandler(private val fragment: RoomMoreFragment) : () -> Unit {
    override fun invoke() {
        // A null room info, or a switch that is not known to be on, counts as off, so the click
        // turns it on.
        val turnOn = fragment.roomInfo?.isSeatScoreSwitchOn != true
        if (turnOn) {
            fragment.loadingDialog.show()
            fragment.roomMoreViewModel.handleEvent(RoomMicEvent.ChangeMicScoreState(true))
        } else {
            ComposeAlertDialog().apply {
                title = AnnotatedString.Builder().run { append(fragment.getString(R.string.nx)); toAnnotatedString() }
                content = AnnotatedString.Builder().run { append(fragment.getString(R.string.oj)); toAnnotatedString() }
                confirmText = fragment.getString(R.string.eq)
                onConfirm = DismissRoomMoreAction(fragment)
            }.show(fragment.childFragmentManager, "CommonAlertDialog")
        }
        // The logged status is the requested direction, recorded before the user answers the
        // confirmation dialog.
        val status = if (turnOn) "on" else "off"
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:mic_gift_counter,type:" + status,
            "mic_gift_counter"
        )
        event.put("type", status)
        event.priority = 0
        event.send()
    }
}
