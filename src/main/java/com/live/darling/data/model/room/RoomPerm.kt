/*
 * Maps room permission levels to integer codes and turns a raw code back into a level.
 */
package com.live.darling.data.model.room

enum class RoomPerm(val value: Int) {
    ROOM_PERM_NINE(0),      // 默认值
    ROOM_PERM_OPEN(10),     // 开放房间
    ROOM_PERM_PRIVATE(20),  // 私有房间
    ROOM_PERM_PASSWORD(30); // 密码房间

    companion object {
        @JvmStatic
        fun fromValue(value: Int): RoomPerm? {
            // Only 0, 10, 20 and 30 match; any other value, such as 15, returns null rather than a
            // default.
            return when (value) {
                0 -> ROOM_PERM_NINE
                10 -> ROOM_PERM_OPEN
                20 -> ROOM_PERM_PRIVATE
                30 -> ROOM_PERM_PASSWORD
                else -> null
            }
        }
    }
}
