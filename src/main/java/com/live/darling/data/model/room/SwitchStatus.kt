/*
 * Maps switch status codes 0 to 2 to enum constants.
 */
package com.live.darling.data.model.room

enum class SwitchStatus(val value: Int) {
    SWITCH_STATUS_NONE(0),
    SWITCH_STATUS_OPEN(1),
    SWITCH_STATUS_CLOSED(2);

    companion object {
        /**
         * Any other code, such as 3, yields null.
         */
        @JvmStatic
        fun fromValue(value: Int): SwitchStatus? = values().find { it.value == value }
    }
}
