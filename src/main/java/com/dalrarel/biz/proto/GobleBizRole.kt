/*
 * Converts the role numbers 0 to 3 used in protobuf messages to enum constants and back through
 * Wire. ADAPTER writes each constant's value and reads numbers by calling fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GobleBizRole(
    override val `value`: Int,
) : WireEnum {
    GOBLE_BIZ_ROLE_NONE(0),
    // 家族长
    GOBLE_BIZ_ROLE_GUILD_OWNER(1),
    // 主播
    GOBLE_BIZ_ROLE_ANCHOR(2),
    // 黄金经纪人
    GOBLE_BIZ_ROLE_GOLD_AGENCY(3),
    ;

    companion object {
        /**
         * Zero is the proto3 default, so an absent role field decodes as GOBLE_BIZ_ROLE_NONE.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GobleBizRole> = object : EnumAdapter<GobleBizRole>(
            GobleBizRole::class,
            Syntax.PROTO_3,
            GOBLE_BIZ_ROLE_NONE
        ) {
            override fun fromValue(`value`: Int): GobleBizRole? = GobleBizRole.fromValue(value)
        }

        /**
         * Any number outside 0..3, such as 4, gives null, and EnumAdapter's decode then throws
         * instead of returning a role.
         */
        @JvmStatic
        fun fromValue(`value`: Int): GobleBizRole? = when (value) {
            0 -> GOBLE_BIZ_ROLE_NONE
            1 -> GOBLE_BIZ_ROLE_GUILD_OWNER
            2 -> GOBLE_BIZ_ROLE_ANCHOR
            3 -> GOBLE_BIZ_ROLE_GOLD_AGENCY
            else -> null
        }
    }
}
