/*
 * Maps server error codes to enum constants for Wire protobuf decoding. The codes are sparse (0,
 * 40001 to 40004, 100001), so fromValue lists each one explicitly, and ADAPTER relies on it for
 * every decode.
 */
package com.live.darling.libs.pbaccount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**

- 错误码
 */
enum class ErrCode(
    override val value: Int
) : WireEnum {
    /**
     * Zero means no error and is the adapter's proto3 identity value.
     */
    ERR_CODE_NONE(0),
    /**

    - 账号已封禁
     */
    ERR_CODE_ACCOUNT_BAN(40001),
    /**

    - 账号已注销
     */
    ERR_CODE_ACCOUNT_WITHDRAW(40002),
    /**

    - 账号已删除
     */
    ERR_CODE_ACCOUNT_DELETED(40003),
    /**

    - 账号登录参数错误
     */
    ERR_CODE_ACCOUNT_LOGIN_PARAMS_INVALID(40004),
    /**

    - token无效
     */
    ERR_CODE_TOKEN_INVALID(100001);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ErrCode> = object : EnumAdapter<ErrCode>(
            ErrCode::class,
            Syntax.PROTO_3,
            ERR_CODE_NONE
        ) {
            // Routing through fromValue keeps a single mapping. Any code outside the list, such as
            // 40005, yields null, and the adapter reports it as an unknown constant.
            override fun fromValue(value: Int): ErrCode? = ErrCode.fromValue(value)
        }
        @JvmStatic
        fun fromValue(value: Int): ErrCode? = when (value) {
            0 -> ERR_CODE_NONE
            40001 -> ERR_CODE_ACCOUNT_BAN
            40002 -> ERR_CODE_ACCOUNT_WITHDRAW
            40003 -> ERR_CODE_ACCOUNT_DELETED
            40004 -> ERR_CODE_ACCOUNT_LOGIN_PARAMS_INVALID
            100001 -> ERR_CODE_TOKEN_INVALID
            else -> null
        }
    }
}
