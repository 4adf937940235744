/*
 * Numbers the anchor types 0 to 2 and exposes a proto3 Wire adapter that maps decoded integers
 * back through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AnchorType(
    override val value: Int
) : WireEnum {
    ANCHOR_TYPE_NONE(0),
    ANCHOR_TYPE_GUILD(1),
    ANCHOR_TYPE_ORDINARY(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnchorType> = object : EnumAdapter<AnchorType>(AnchorType::class, Syntax.PROTO_3, ANCHOR_TYPE_NONE) {
            override fun fromValue(value: Int): AnchorType? = AnchorType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AnchorType? = when (value) {
            0 -> ANCHOR_TYPE_NONE
            1 -> ANCHOR_TYPE_GUILD
            2 -> ANCHOR_TYPE_ORDINARY
            else -> null
        }
    }
}
