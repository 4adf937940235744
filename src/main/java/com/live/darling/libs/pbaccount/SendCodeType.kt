/*
 * Maps verification-code sending channel codes 0 to 2 to enum constants for Wire protobuf. ADAPTER
 * decodes each value through fromValue.
 */
package com.live.darling.libs.pbaccount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SendCodeType(
    override val value: Int
) : WireEnum {
    /**
     * Zero is the unset default and the adapter's proto3 identity value.
     */
    SEND_CODE_TYPE_NONE(0),
    /**

    - 外发手机验证码
     */
    SEND_CODE_TYPE_PHONE(1),
    /**
     * Value 2 has no doc comment, but it is encoded and decoded like the others.
     */
    SEND_CODE_TYPE_WHATSAPP(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendCodeType> = object : EnumAdapter<SendCodeType>(
            SendCodeType::class,
            Syntax.PROTO_3,
            SEND_CODE_TYPE_NONE
        ) {
            override fun fromValue(value: Int): SendCodeType? = SendCodeType.fromValue(value)
        }
        @JvmStatic
        fun fromValue(value: Int): SendCodeType? = when (value) {
            0 -> SEND_CODE_TYPE_NONE
            1 -> SEND_CODE_TYPE_PHONE
            2 -> SEND_CODE_TYPE_WHATSAPP
            else -> null
        }
    }
}
