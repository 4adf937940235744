/*
 * Maps ten attribution-source constants to the proto3 numbers 0 to 9 and gives Wire an adapter
 * that turns decoded integers into constants through fromValue, which defers to findByValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AttributeType(
    override val value: Int
) : WireEnum {
    AttributeType_NONE(0),
    AttributeType_WALLE(1),
    AttributeType_GP_INSTALL_REFERRER(2),
    AttributeType_HW_INSTALL_REFERRER(3),
    AttributeType_ASM(4),
    AttributeType_DSP(5),
    AttributeType_KOCHAVA(6),
    AttributeType_ADJUST(7),
    AttributeType_APPSFLYER(8),
    AttributeType_SELFATT(9);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AttributeType> = object : EnumAdapter<AttributeType>(AttributeType::class, Syntax.PROTO_3, AttributeType_NONE) {
            override fun fromValue(value: Int): AttributeType? = AttributeType.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): AttributeType? = when (value) {
            0 -> AttributeType_NONE
            1 -> AttributeType_WALLE
            2 -> AttributeType_GP_INSTALL_REFERRER
            3 -> AttributeType_HW_INSTALL_REFERRER
            4 -> AttributeType_ASM
            5 -> AttributeType_DSP
            6 -> AttributeType_KOCHAVA
            7 -> AttributeType_ADJUST
            8 -> AttributeType_APPSFLYER
            9 -> AttributeType_SELFATT
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): AttributeType? = findByValue(value)
    }
}
