/*
 * Maps verification-code purposes (reset password, change password, login) to enum constants for
 * Wire protobuf. ADAPTER decodes via fromValue, so the two must stay in step.
 */
package com.live.darling.libs.pbaccount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**

- 验证码业务类型
 */
enum class VerifyCodeBusinessType(
    override val value: Int
) : WireEnum {
    /**
     * Zero is the unset value and the adapter's proto3 identity value.
     */
    BUSINESS_TYPE_NONE(0),
    /**

    - 重置密码
     */
    BUSINESS_TYPE_RESET_PASSWORD(1),
    /**

    - 修改密码
     */
    BUSINESS_TYPE_CHANGE_PASSWORD(2),
    /**

    - 账号登录
     */
    BUSINESS_TYPE_LOGIN(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VerifyCodeBusinessType> = object : EnumAdapter<VerifyCodeBusinessType>(
            VerifyCodeBusinessType::class,
            Syntax.PROTO_3,
            BUSINESS_TYPE_NONE
        ) {
            // Delegating keeps a single mapping. A purpose value of 4 returns null, and decoding
            // fails.
            override fun fromValue(value: Int): VerifyCodeBusinessType? = VerifyCodeBusinessType.fromValue(value)
        }
        @JvmStatic
        fun fromValue(value: Int): VerifyCodeBusinessType? = when (value) {
            0 -> BUSINESS_TYPE_NONE
            1 -> BUSINESS_TYPE_RESET_PASSWORD
            2 -> BUSINESS_TYPE_CHANGE_PASSWORD
            3 -> BUSINESS_TYPE_LOGIN
            else -> null
        }
    }
}
