/*
 * Forwards each room message to the public message provider of the current room session, paired
 * with its message type value.
 */
package app.live.room2

import app.chat4.RoomSectionHolder
import app.events2.RoomMessage
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(
    private val flow: Flow<RoomMessage>
) {
    suspend fun collectMessages() {
        flow.collect(MessageHandler())
    }

    private class MessageHandler : FlowCollector<RoomMessage> {
        override suspend fun emit(event: RoomMessage) {
            // The session is looked up on every message, so a message goes to whichever room is
            // current when it arrives, or is dropped if that session is not a ViewModelHost.
            val viewModelHost = RoomManager.instance.currentSession as? ViewModelHost
            viewModelHost?.publicMsgDataProvider
                ?.onMessage(RoomSectionHolder(event, event.message.msgType.value))
        }

    }
}
