/*
 * Lists gift jump types with numeric codes; fromValue maps a code back to its constant and returns
 * null for any other code.
 */
package com.live.darling.data.model.revenue

enum class GiftJumpType (val value: Int){
    GIFT_JUMP_TYPE_NONE(0),
    GIFT_JUMP_TYPE_H5(1)
    ;
    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftJumpType?{
            return when(value){
                0->GIFT_JUMP_TYPE_NONE
                1->GIFT_JUMP_TYPE_H5
                else-> null
            }

        }
    }
}
