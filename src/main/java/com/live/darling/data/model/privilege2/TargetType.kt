/*
 * Maps target-type codes to enum constants; fromValue returns BELONG_TARGET_TYPE_NONE for 0 and
 * for any unmatched code, such as 3 or -1.
 */
package com.live.darling.data.model.privilege2

enum class TargetType(val value: Int) {
    BELONG_TARGET_TYPE_NONE(0),
    BELONG_TARGET_TYPE_USER(1),
    BELONG_TARGET_TYPE_ROOM(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): TargetType = when (value) {
            BELONG_TARGET_TYPE_USER.value -> BELONG_TARGET_TYPE_USER
            BELONG_TARGET_TYPE_ROOM.value -> BELONG_TARGET_TYPE_ROOM

            else -> BELONG_TARGET_TYPE_NONE
        }
    }
}
