/*
 * Pairs a room id with a message and a sending-state flow that starts at true.
 */
package app.events2;

import com.live.darling.data.model.room.Message;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RoomMessage {
    public final long roomId;
    public final Message message;
    public final MutableStateFlow sendingState;

    public RoomMessage(long roomId, Message message) {
        this.roomId = roomId;
        this.message = message;
        sendingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }

    @Override
    public final String toString() {
        // sendingState is left out of the text, and with no equals override two instances compare
        // by identity.
        return "RoomMessage(roomId=" + roomId + ", message=" + message + ")";
    }
}
