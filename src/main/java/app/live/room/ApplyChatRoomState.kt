/*
 * Marks the chat room UI as inside the given room, recording ownership.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel

internal fun ChatRoomViewModel.applyChatRoomState(roomId: Long, isOwner: Boolean) {
    uiState.value = InRoomState(
        roomId,
        true,
        isOwner
    )
}
