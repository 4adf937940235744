package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Values are wire numbers 0 to 5. Renumbering misreads data encoded earlier, and unknown numbers
 * give null.
 */
enum class WithdrawType(override val value: Int) : WireEnum {
    WithdrawType_NONE(0),

    WithdrawType_PAYPAL(1),

    WithdrawType_USDT(2),

    WithdrawType_BIGENCY(3),

    WithdrawType_BANK(4),

    WithdrawType_VODA_CASH(5);

    companion object {
        /**
         * WithdrawType_NONE is the proto3 default, and the adapter delegates to fromValue.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WithdrawType> = object : EnumAdapter<WithdrawType>(
            WithdrawType::class,
            Syntax.PROTO_3,
            WithdrawType_NONE
        ) {
            override fun fromValue(value: Int): WithdrawType? = WithdrawType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): WithdrawType? = when (value) {
            0 -> WithdrawType_NONE
            1 -> WithdrawType_PAYPAL
            2 -> WithdrawType_USDT
            3 -> WithdrawType_BIGENCY
            4 -> WithdrawType_BANK
            5 -> WithdrawType_VODA_CASH
            else -> null
        }
    }
}
