/*
 * Ties the integers 0, 1 and 2 to the three amount types and gives Wire a proto3 adapter whose
 * decoding goes through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AmountType(
    override val value: Int
) : WireEnum {
    AMOUNT_TYPE_NONE(0),
    AMOUNT_TYPE_SAR(1),
    AMOUNT_TYPE_USD(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AmountType> = object : EnumAdapter<AmountType>(AmountType::class, Syntax.PROTO_3, AMOUNT_TYPE_NONE) {
            override fun fromValue(value: Int): AmountType? = AmountType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AmountType? = when (value) {
            0 -> AMOUNT_TYPE_NONE
            1 -> AMOUNT_TYPE_SAR
            2 -> AMOUNT_TYPE_USD
            else -> null
        }
    }
}
