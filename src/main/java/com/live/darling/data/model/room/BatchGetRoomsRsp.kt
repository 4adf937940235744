/*
 * Response mapping Long keys to RoomInfo values, defaulting to an empty map.
 */
package com.live.darling.data.model.room

data class BatchGetRoomsRsp(
    val rooms: Map<Long, RoomInfo> = emptyMap()
)
