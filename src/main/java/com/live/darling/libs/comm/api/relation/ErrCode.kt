/*
 * Defines the follow and blacklist error codes as a Wire protobuf enum. CODE_OK is 0, and the
 * failures run in order from 63000 to 63010. ADAPTER lets Wire encode and decode fields of this
 * type under proto3 rules, with CODE_OK as the default, and passes integer lookup to fromValue.
 * fromValue maps each known number to its constant and returns null for any other number, such as
 * 63011 or -1.
 */
package com.live.darling.libs.comm.api.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 关注错误码
 */
enum class ErrCode(override val value: Int) : WireEnum {
    /**
     * 错误码：无
     */
    CODE_OK(0),
    /**
     * 操作频繁
     */
    CODE_OPERATE_FREQUENTLY(63000),
    /**
     * 未关注
     */
    CODE_UNFOLLOW(63001),
    /**
     * 重复关注
     */
    CODE_REPEATED_FOLLOW(63002),
    /**
     * 被关注者账号未注册或不存在
     */
    CODE_USER_NOT_FOUND(63003),
    /**
     * 房间不存在
     */
    CODE_ROOM_NOT_FOUND(63004),
    /**
     * 重复操作
     */
    CODE_REPEATED_OPERATE(63005),
    /**
     * 关系不存在
     */
    CODE_RECORDE_NOT_FOUND(63006),
    /**
     * 已在黑名单
     */
    CODE_IS_IN_USER_BLACK(63007),
    /**
     * 房间已在黑名单
     */
    CODE_IS_IN_ROOM_BLACK(63008),
    /**
     * 用户不在黑名单
     */
    CODE_NOT_IN_USER_BLACK(63009),
    /**
     * 房间不在黑名单
     */
    CODE_NOT_IN_ROOM_BLACK(63010),
    /**
     * The semicolon ends the constant list before the companion; a new code goes above it and also
     * needs a branch in fromValue.
     */
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ErrCode> = object : EnumAdapter<ErrCode>(
            ErrCode::class,
            Syntax.PROTO_3,
            CODE_OK
        ) {
            // Delegates to the companion's fromValue so there is a single number-to-constant
            // mapping.
            override fun fromValue(value: Int): ErrCode? = ErrCode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ErrCode? = when (value) {
            0 -> CODE_OK
            63000 -> CODE_OPERATE_FREQUENTLY
            63001 -> CODE_UNFOLLOW
            63002 -> CODE_REPEATED_FOLLOW
            63003 -> CODE_USER_NOT_FOUND
            63004 -> CODE_ROOM_NOT_FOUND
            63005 -> CODE_REPEATED_OPERATE
            63006 -> CODE_RECORDE_NOT_FOUND
            63007 -> CODE_IS_IN_USER_BLACK
            63008 -> CODE_IS_IN_ROOM_BLACK
            63009 -> CODE_NOT_IN_USER_BLACK
            63010 -> CODE_NOT_IN_ROOM_BLACK
            else -> null
        }
    }
}
