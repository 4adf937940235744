/*
 * Rebuilds the user's own room from the RoomInfo2 bytes cached under UserStore.SELF_ROOM_KEY and
 * converts them with RoomMapper.toRoomInfo; an absent key or a logged decode failure gives null.
 */
package app.storage

import com.live.darling.data.model.room.RoomInfo
import app.logging.AppLogger
import app.proto.RoomInfo2
import app.room2.RoomMapper

object UserSelfRoomLoader : Function0<RoomInfo?> {
    override fun invoke(): RoomInfo? {
        val reader = UserStore.reader
        val key = UserStore.SELF_ROOM_KEY.name
        val adapter = RoomInfo2.ADAPTER
        // Decode the cached proto bytes; a broken entry is reported and treated as missing
        val room = try {
            if (reader.contains(key)) {
                adapter.decode(reader.getBytes(key) ?: ByteArray(0))
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.e("KVStore", "getPb key=$key", e)
            reader.logError(key, e)
            null
        }
        // run makes the decoded message the receiver, which is why this is passed to the mapper; a
        // null room skips the mapping.
        val data = room?.run {
            RoomMapper.toRoomInfo(this)
        }
        return data
    }
}
