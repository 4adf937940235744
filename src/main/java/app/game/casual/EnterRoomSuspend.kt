/*
 * Enters roomId through host.serviceLazy cast to RoomApi; other types throw ClassCastException.
 */
package app.game.casual

import app.room2.RoomApi

suspend fun EnterRoomSuspend(
    host: ExitConfirmDialogFragment,
    roomId: Long,
) {
    val api = host.serviceLazy.value as RoomApi
    api.enterRoom(roomId)
}
