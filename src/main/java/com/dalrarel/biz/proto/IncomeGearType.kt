/*
 * Converts income-gear type numbers 0 to 2 between the protobuf wire form and enum constants.
 * ADAPTER encodes a constant's value and decodes through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class IncomeGearType(
    override val `value`: Int,
) : WireEnum {
    UPDATE_INCOME_GEAR_TYPE_NONE(0),
    UPDATE_INCOME_GEAR_TYPE_VIDEO(1),
    UPDATE_INCOME_GEAR_TYPE_CHAT(2),
    ;

    companion object {
        /**
         * The zero constant is the identity, so a message with this field unset reads as
         * UPDATE_INCOME_GEAR_TYPE_NONE.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IncomeGearType> = object : EnumAdapter<IncomeGearType>(
            IncomeGearType::class,
            Syntax.PROTO_3,
            UPDATE_INCOME_GEAR_TYPE_NONE
        ) {
            override fun fromValue(`value`: Int): IncomeGearType? = IncomeGearType.fromValue(value)
        }

        /**
         * Returns null for any number it does not list, such as 3 or -1.
         */
        @JvmStatic
        fun fromValue(`value`: Int): IncomeGearType? = when (value) {
            0 -> UPDATE_INCOME_GEAR_TYPE_NONE
            1 -> UPDATE_INCOME_GEAR_TYPE_VIDEO
            2 -> UPDATE_INCOME_GEAR_TYPE_CHAT
            else -> null
        }
    }
}
