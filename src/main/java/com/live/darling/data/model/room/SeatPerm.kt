/*
 * Maps integer seat permission codes to enum constants.
 */
package com.live.darling.data.model.room

enum class SeatPerm(val value: Int) {
    SEAT_PERM_NINE(0),
    SEAT_PERM_ALL(10),
    SEAT_PERM_APPLY(20);

    companion object {
        /**
         * Unknown codes, such as 5, give null rather than throwing.
         */
        @JvmStatic
        fun fromValue(value: Int): SeatPerm? = values().find { it.value == value }
    }
}
