package com.live.darling.data.model.room

/**
 * Enumerates the various roles that a room participant might be part of.
 * @param value 用户权限
 */
enum class RoomUserRole(val value: Int) {
    ROOM_USER_ROLE_NONE(0), // default case
    ROOM_USER_ROLE_OWNER(1), // Room user role: 房主
    ROOM_USER_ROLE_VIEWER(2), // Room user role: 普通用户
    ROOM_USER_ROLE_ADMIN(3); // Room user role: 管理员

    /**
     * Prints the number, so OWNER shows as "1"; use name for the label.
     */
    override fun toString(): String = value.toString()

    companion object {
        // Unknown values give null.
        fun fromValue(value: Int): RoomUserRole? = values().firstOrNull { it.value == value }
    }
}
