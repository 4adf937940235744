/*
 * Maps user status codes 0 to 5 to enum constants for Wire protobuf, matching AccountStatus value
 * for value. ADAPTER decodes by calling fromValue.
 */
package com.live.darling.libs.pbaccount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**

- 用户状态
 */
enum class UserStatus(
    override val value: Int
) : WireEnum {
    /**
     * Zero is the unset value and serves as the adapter's proto3 identity value.
     */
    USER_STATUS_NONE(0),
    /**

    - 正常
     */
    USER_STATUS_NORMAL(1),
    /**

    - 已封禁
     */
    USER_STATUS_BAN(2),
    /**

    - 已冻结
     */
    USER_STATUS_FROZEN(3),
    /**

    - 已注销
     */
    USER_STATUS_WITHDRAW(4),
    /**

    - 已删除
     */
    USER_STATUS_DELETE(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserStatus> = object : EnumAdapter<UserStatus>(
            UserStatus::class,
            Syntax.PROTO_3,
            USER_STATUS_NONE
        ) {
            override fun fromValue(value: Int): UserStatus? = UserStatus.fromValue(value)
        }
        /**
         * Codes outside 0 to 5 return null, which the adapter turns into
         * EnumConstantNotFoundException.
         */
        @JvmStatic
        fun fromValue(value: Int): UserStatus? = when (value) {
            0 -> USER_STATUS_NONE
            1 -> USER_STATUS_NORMAL
            2 -> USER_STATUS_BAN
            3 -> USER_STATUS_FROZEN
            4 -> USER_STATUS_WITHDRAW
            5 -> USER_STATUS_DELETE
            else -> null
        }
    }
}
