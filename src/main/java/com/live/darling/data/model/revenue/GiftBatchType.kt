/*
 * Enumerates gift batch types, each carrying a fixed integer code.
 */
package com.live.darling.data.model.revenue

enum class GiftBatchType(val value : Int) {
    GIFT_BATCH_TYPE_SINGLE(0),             // 0
    GIFT_BATCH_TYPE_ALL_ON_MIC(1),         // 1
    GIFT_BATCH_TYPE_ALL_IN_ROOM(2),        // 2
    GIFT_BATCH_TYPE_CUSTOMIZED_CAFE(3),    // 3

    ;
    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftBatchType? {
            return when (value) {
                0 -> GIFT_BATCH_TYPE_SINGLE
                1 -> GIFT_BATCH_TYPE_ALL_ON_MIC
                2 -> GIFT_BATCH_TYPE_ALL_IN_ROOM
                3 -> GIFT_BATCH_TYPE_CUSTOMIZED_CAFE
                else -> null
            }
        }
    }
}
