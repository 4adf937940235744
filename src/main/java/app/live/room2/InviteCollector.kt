/*
 * Collects gift events and forwards room gift events to the public message provider of the current
 * room session. An event is forwarded only when its room id, parsed as a number, equals the id of
 * the room currently shown.
 */
package app.live.room2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import app.chat4.RoomSectionHolder
import app.events2.SendGiftEvent

internal class InviteCollector {

    suspend fun collect(flow: Flow<SendGiftEvent>) {
        flow.collect(InviteEmitter())
    }

    private class InviteEmitter : FlowCollector<SendGiftEvent> {

        override suspend fun emit(value: SendGiftEvent) {
            // Non-room gift events are dropped before any session lookup.
            if (!value.isRoom()) {
                return
            }

            // toLongOrNull turns a non-numeric id into null. The check below then passes only when
            // the right side is also null, as with no open session, and in that case the
            // forwarding call finds no provider and does nothing.
            val roomId = value.roomId.toLongOrNull()

            val roomViewModel =
                RoomManager.instance.currentSession?.let { (it as? ViewModelHost)?.roomInfoViewModel }

            // Only deliver events that belong to the room currently shown
            if (roomId == roomViewModel?.roomId) {
                RoomManager.instance.currentSession?.let { (it as? ViewModelHost)?.publicMsgDataProvider }
                    ?.onMessage(
                        RoomSectionHolder(
                            value,
                            -999999
                        )
                    )
            }
        }
    }
}
