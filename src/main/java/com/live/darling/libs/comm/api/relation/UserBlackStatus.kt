/*
 * Wire proto3 enum for the blacklist status between the current user and another user, numbered 0
 * to 3 as the doc comment lists. ADAPTER defaults to Status_None and resolves numbers through
 * fromValue.
 */
package com.live.darling.libs.comm.api.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status : 当前黑名单状态
 *          0. 无
 *          1. 主动拉黑他人
 *          2. 被拉黑（他人主动拉黑）
 *          3. 双方已拉黑
 *
 */
enum class UserBlackStatus(override val value: Int) : WireEnum {
    Status_None(0),
    Status_Initiative(1),
    Status_Passive(2),
    Status_Each_Other(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserBlackStatus> = object : EnumAdapter<UserBlackStatus>(
            UserBlackStatus::class,
            Syntax.PROTO_3,
            Status_None
        ) {
            // Delegates to the companion's lookup rather than keeping a second mapping.
            override fun fromValue(value: Int): UserBlackStatus? = UserBlackStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): UserBlackStatus? = when (value) {
            0 -> Status_None
            1 -> Status_Initiative
            2 -> Status_Passive
            3 -> Status_Each_Other
            else -> null
        }
    }
}
