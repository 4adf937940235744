/*
 * Maps each banner placement to a fixed integer code and back. fromValue turns a code into its
 * constant and returns null for any code that is not listed.
 */
package com.live.darling.data.model.banner

enum class BannerPosition(val value: Int) {
    BANNER_POSITION_NONE(0),
    BANNER_POSITION_HOME(10),
    BANNER_POSITION_ROOM(20),
    BANNER_POSITION_RANK(30),
    BANNER_POSITION_RECHARGE(40),
    BANNER_POSITION_HOME_ROOM(41),
    BANNER_POSITION_HOME_GAME(50),
    BANNER_POSITION_AVATAR_CARD(60);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): BannerPosition? {
            // Matching uses literal numbers, not each constant's value field, so a new constant
            // also needs an arm here. For example, 41 gives BANNER_POSITION_HOME_ROOM and 45 gives
            // null.
            return when (value) {
                0 -> BANNER_POSITION_NONE
                10 -> BANNER_POSITION_HOME
                20 -> BANNER_POSITION_ROOM
                30 -> BANNER_POSITION_RANK
                50 -> BANNER_POSITION_HOME_GAME
                60 -> BANNER_POSITION_AVATAR_CARD
                40 -> BANNER_POSITION_RECHARGE
                41 -> BANNER_POSITION_HOME_ROOM
                else -> null
            }
        }
    }

}
