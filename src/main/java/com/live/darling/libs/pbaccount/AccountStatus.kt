/*
 * Maps account status codes 0 to 5 to enum constants for Wire protobuf encoding and decoding.
 * ADAPTER sends every decode through fromValue, so both must list the same codes.
 */
package com.live.darling.libs.pbaccount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**

- 账号状态
 */
enum class AccountStatus(
    override val value: Int
) : WireEnum {
    /**
     * Zero is the proto3 default and is also passed to the adapter as its identity value.
     */
    ACCOUNT_STATUS_NONE(0),
    /**

    - 账号正常
     */
    ACCOUNT_STATUS_NORMAL(1),
    /**

    - 账号已封禁
     */
    ACCOUNT_STATUS_BAN(2),
    /**

    - 账号已冻结
     */
    ACCOUNT_STATUS_FROZEN(3),
    /**

    - 账号已注销
     */
    ACCOUNT_STATUS_WITHDRAW(4),
    /**

    - 账号已删除
     */
    ACCOUNT_STATUS_DELETE(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AccountStatus> = object : EnumAdapter<AccountStatus>(
            AccountStatus::class,
            Syntax.PROTO_3,
            ACCOUNT_STATUS_NONE
        ) {
            // A null return makes Wire's EnumAdapter reject the value with
            // EnumConstantNotFoundException.
            override fun fromValue(value: Int): AccountStatus? = AccountStatus.fromValue(value)
        }
        @JvmStatic
        fun fromValue(value: Int): AccountStatus? = when (value) {
            0 -> ACCOUNT_STATUS_NONE
            1 -> ACCOUNT_STATUS_NORMAL
            2 -> ACCOUNT_STATUS_BAN
            3 -> ACCOUNT_STATUS_FROZEN
            4 -> ACCOUNT_STATUS_WITHDRAW
            5 -> ACCOUNT_STATUS_DELETE
            else -> null
        }
    }
}
