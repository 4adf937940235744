/*
 * Maps integer item-usage codes to the none, using or disused states.
 */
package com.live.darling.data.model.privilege2

/**
 * 道具使用状态
 */
enum class BagUsingStatus(val value: Int) {
    BAG_USING_STATUS_NONE(0),
    BAG_USING_STATUS_USING(1),
    BAG_USING_STATUS_DISUSE(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): BagUsingStatus {
            // Codes such as 3 or -1 return BAG_USING_STATUS_NONE, so after mapping they look the
            // same as the default.
            return when (value) {
                0 -> BAG_USING_STATUS_NONE
                1 -> BAG_USING_STATUS_USING
                2 -> BAG_USING_STATUS_DISUSE
                else -> BAG_USING_STATUS_NONE
            }
        }
    }
}
