/*
 * Ranks gifts as low, middle or high with codes 0 to 2; fromValue converts a code to its level and
 * gives null for any other number.
 */
package com.live.darling.data.model.revenue

enum class GiftLevel (val value: Int) {
    GIFT_LEVEL_LOW(0),//低级礼物
    GIFT_LEVEL_MIDDLE(1),//中级礼物
    GIFT_LEVEL_HIGH(2),//高级礼物
    ;
    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftLevel?{
            return when(value){
                0->GIFT_LEVEL_LOW
                1->GIFT_LEVEL_MIDDLE
                2->GIFT_LEVEL_HIGH
                else-> null
            }

        }
    }
}
