/*
 * Names the proto3 transaction kinds as numbered constants, with an adapter that maps wire
 * integers to them and back. TRANSACTION_TYPE_NONE (0) is the default. fromValue returns null for
 * any number outside 0 to 4, which lets the adapter detect unknown values.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TransactionType(
    override val value: Int
) : WireEnum {
    TRANSACTION_TYPE_NONE(0),

    TRANSACTION_TYPE_RECHARGE(1),

    TRANSACTION_TYPE_CONSUME(2),

    TRANSACTION_TYPE_INCOME(3),

    TRANSACTION_TYPE_REFUND(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TransactionType> = object : EnumAdapter<TransactionType>(
                TransactionType::class,
                Syntax.PROTO_3,
                TransactionType.TRANSACTION_TYPE_NONE
            ) {
            override fun fromValue(value: Int): TransactionType? = TransactionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TransactionType? = when (value) {
            0 -> TRANSACTION_TYPE_NONE
            1 -> TRANSACTION_TYPE_RECHARGE
            2 -> TRANSACTION_TYPE_CONSUME
            3 -> TRANSACTION_TYPE_INCOME
            4 -> TRANSACTION_TYPE_REFUND
            else -> null
        }
    }
}
