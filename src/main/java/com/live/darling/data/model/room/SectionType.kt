/*
 * Maps section type codes 0 to 4 to enum constants.
 */
package com.live.darling.data.model.room

enum class SectionType(val value: Int) {
    SECTION_TYPE_NONE(0),
    SECTION_TYPE_TEXT(1),
    SECTION_TYPE_IMAGE(2),
    SECTION_TYPE_PLAY(3),
    SECTION_TYPE_DYNAMIC(4);

    companion object {
        /**
         * Linear search over values(); a code like 7 returns null.
         */
        @JvmStatic
        fun fromValue(value: Int): SectionType? = values().find { it.value == value }
    }
}
