/*
 * Click action for the hot-room invitation dialog. When the dialog holds a guide with a room, it
 * marks the action as taken, enters that room tagged with the popup source, and sends a click
 * event carrying the room and inviter ids. It then dismisses the dialog.
 */
package app.privilege.ui

import androidx.compose.material.v1_2
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger

class EnterRoomAction(private val receiver: HotRoomInviteDialog) : () -> Unit {
    override fun invoke() {
        // With no guide or no room, nothing happens: the flag stays unset and the dialog stays
        // open.
        val room = receiver.guide?.room ?: return
        receiver.actionTaken = true
        v1_2.enterRoom(room.roomId, "hot_room_invitation_popup")
        j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:hot_room_invitation_popup_click,room_id:${room.roomId},invite_uid:${receiver.guide?.user?.uid?.toString() ?: ""}",
            "hot_room_invitation_popup_click",
        ).apply {
            put("room_id", room.roomId.toString())
            // A missing inviter uid is sent as an empty string, the same value used in the action
            // text.
            put("invite_uid", (receiver.guide?.user?.uid?.toString() ?: ""))
            priority = 0
        }.send()
        receiver.dismissAnimatedSuper()
    }
}
