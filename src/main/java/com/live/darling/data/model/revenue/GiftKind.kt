/*
 * Names gift kinds (none, send, receive) with integer codes 0 to 2; fromValue turns a code back
 * into its constant, or into null when the code is unknown.
 */
package com.live.darling.data.model.revenue

enum class GiftKind(val value: Int){
    GIFT_KIND_NONE(0),
    GIFT_KIND_SEND(1),
    GIFT_KIND_RECEIVE(2)
    ;
    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftKind?{
            return when(value){
                0->GIFT_KIND_NONE
                1->GIFT_KIND_SEND
                2->GIFT_KIND_RECEIVE
                else-> null
            }

        }
    }
}
