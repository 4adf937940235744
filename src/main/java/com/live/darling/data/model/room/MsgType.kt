/*
 * Numbers each message type; the BEGIN and END entries bound the user range 1 to 10000 and the
 * system range 10001 to 20000.
 */
package com.live.darling.data.model.room

enum class MsgType(val value: Int) {
    MSG_TYPE_NONE(0),
    MSG_TYPE_USER_BEGIN(1),
    MSG_TYPE_USER_TEXT(2),
    MSG_TYPE_USER_EMOJI(3),
    MSG_TYPE_USER_END(10000),
    MSG_TYPE_SYS_BEGIN(10001),
    MSG_TYPE_ENTER(10002),
    MSG_TYPE_GIFT(10003),
    MSG_TYPE_ROOM_ANNOUNCEMENT(10004),
    MSG_TYPE_WELCOME(10005),
    MSG_TYPE_MUTE_MSG_TIPS(10006),
    MSG_TYPE_SET_ROOM_ADMIN(10007),
    MSG_TYPE_AT_MODEL_MSG(10008),
    MSG_TYPE_SYS_TEXT(10009),
    MSG_TYPE_ROOM_PK_START(10010),
    MSG_TYPE_ROOM_PK_END(10011),
    MSG_TYPE_FOLLOW(10013),
    MSG_TYPE_FOLLOW_GLIDE(10014),
    MSG_TYPE_SYS_END(20000),
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): MsgType? {
            // Scans all entries in order and takes the first whose value matches, so 10003 gives
            // MSG_TYPE_GIFT and an unlisted number gives null.
            return values().firstOrNull { it.value == value }
        }
    }
}
