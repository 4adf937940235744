package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UserUtype(override val value: Int) : WireEnum {
    UTYPE_NONE(0),

    UTYPE_NORMAL(1),

    UTYPE_ANCHOR(2);

    companion object {
        /**
         * UTYPE_NONE (0) is the proto3 default value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserUtype> = object : EnumAdapter<UserUtype>(
            UserUtype::class,
            Syntax.PROTO_3,
            UTYPE_NONE
        ) {
            // This table repeats the one in fromValue below. A new constant must go into both, or
            // decoding and lookup disagree.
            override fun fromValue(value: Int): UserUtype? = when (value) {
                0 -> UTYPE_NONE
                1 -> UTYPE_NORMAL
                2 -> UTYPE_ANCHOR
                else -> null
            }
        }

        @JvmStatic
        fun fromValue(value: Int): UserUtype? = when (value) {
            0 -> UTYPE_NONE
            1 -> UTYPE_NORMAL
            2 -> UTYPE_ANCHOR
            else -> null
        }
    }
}
