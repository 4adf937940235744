/*
 * Maps the official-identity numbers 0 and 1 in protobuf messages to enum constants through a Wire
 * adapter that decodes via fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OfficialIdentity(
    override val `value`: Int,
) : WireEnum {
    OFFICIAL_IDENTITY_NONE(0),
    OFFICIAL_IDENTITY_OFFICIAL_ACCOUNT(1),
    ;

    companion object {
        /**
         * OFFICIAL_IDENTITY_NONE is the identity value, so an unset field decodes as
         * OFFICIAL_IDENTITY_NONE.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OfficialIdentity> = object : EnumAdapter<OfficialIdentity>(
            OfficialIdentity::class,
            Syntax.PROTO_3,
            OFFICIAL_IDENTITY_NONE
        ) {
            override fun fromValue(`value`: Int): OfficialIdentity? = OfficialIdentity.fromValue(value)
        }

        /**
         * Any number other than 0 or 1 returns null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): OfficialIdentity? = when (value) {
            0 -> OFFICIAL_IDENTITY_NONE
            1 -> OFFICIAL_IDENTITY_OFFICIAL_ACCOUNT
            else -> null
        }
    }
}
