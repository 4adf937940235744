/*
 * Maps chat message type numbers to enum constants for Wire protobuf encoding, with ADAPTER
 * delegating decoding to fromValue. The numbers fall into two bands. User messages lie between
 * MSG_TYPE_USER_BEGIN (1) and MSG_TYPE_USER_END (10000). System messages lie between
 * MSG_TYPE_SYS_BEGIN (10001) and MSG_TYPE_SYS_END (20000). The begin and end markers are
 * themselves decodable constants.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MsgType(
    override val `value`: Int,
) : WireEnum {
    /**
     * Zero is the proto3 default, so a message with no type set reads as MSG_TYPE_NONE.
     */
    MSG_TYPE_NONE(0),

    /**
     * 用户消息起始索引
     */
    MSG_TYPE_USER_BEGIN(1),

    /**
     * 文本消息
     */
    MSG_TYPE_USER_TEXT(2),

    /**
     * 表情
     */
    MSG_TYPE_USER_EMOJI(3),

    /**
     * 用户消息结束索引
     */
    MSG_TYPE_USER_END(10000),

    /**
     * 系统消息起始索引
     */
    MSG_TYPE_SYS_BEGIN(10001),

    /**
     * 系统消息：进入房间
     */
    MSG_TYPE_ENTER(10002),

    /**
     * 系统消息：礼物
     */
    MSG_TYPE_GIFT(10003),

    /**
     * 系统消息：房间公告
     */
    MSG_TYPE_ROOM_ANNOUNCEMENT(10004),

    /**
     * 系统消息：欢迎消息
     */
    MSG_TYPE_WELCOME(10005),

    /**
     * 系统消息：禁言提示
     */
    MSG_TYPE_MUTE_MSG_TIPS(10006),

    /**
     * 系统消息：任命房管
     */
    MSG_TYPE_SET_ROOM_ADMIN(10007),

    /**
     * @指定用户
     */
    MSG_TYPE_AT_MODEL_MSG(10008),

    /**
     * 系统消息：系统文本
     */
    MSG_TYPE_SYS_TEXT(10009),

    /**
     * 系统消息：PK开始
     */
    MSG_TYPE_ROOM_PK_START(10010),

    /**
     * 系统消息：PK结束
     */
    MSG_TYPE_ROOM_PK_END(10011),

    /**
     * 邀请送礼
     */
    MSG_TYPE_INVITE_SEND_GIFT(10012),

    /**
     * 系统消息：被关注
     */
    MSG_TYPE_BE_FOLLOW(10013),

    /**
     * 系统消息结束索引
     */
    MSG_TYPE_SYS_END(20000),

    /**
     * 系统消息：关注引导
     */
    MSG_TYPE_FOLLOW_GUIDE(10014),
    /**
     * MSG_TYPE_FOLLOW_GUIDE is declared after MSG_TYPE_SYS_END, so ordinal order and values()
     * differ from numeric order. Compare by value instead: 10014 lies between 10001 and 20000,
     * which places it inside the system band.
     */
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MsgType> = object : EnumAdapter<MsgType>(
            MsgType::class,
            Syntax.PROTO_3,
            MSG_TYPE_NONE
        ) {
            override fun fromValue(`value`: Int): MsgType? = MsgType.fromValue(value)
        }

        /**
         * Numbers in the gaps, such as 4 through 9999 or 10015 through 19999, return null, and
         * EnumAdapter's decode then throws.
         */
        @JvmStatic
        fun fromValue(`value`: Int): MsgType? = when (value) {
            0 -> MSG_TYPE_NONE
            1 -> MSG_TYPE_USER_BEGIN
            2 -> MSG_TYPE_USER_TEXT
            3 -> MSG_TYPE_USER_EMOJI
            10000 -> MSG_TYPE_USER_END
            10001 -> MSG_TYPE_SYS_BEGIN
            10002 -> MSG_TYPE_ENTER
            10003 -> MSG_TYPE_GIFT
            10004 -> MSG_TYPE_ROOM_ANNOUNCEMENT
            10005 -> MSG_TYPE_WELCOME
            10006 -> MSG_TYPE_MUTE_MSG_TIPS
            10007 -> MSG_TYPE_SET_ROOM_ADMIN
            10008 -> MSG_TYPE_AT_MODEL_MSG
            10009 -> MSG_TYPE_SYS_TEXT
            10010 -> MSG_TYPE_ROOM_PK_START
            10011 -> MSG_TYPE_ROOM_PK_END
            10012 -> MSG_TYPE_INVITE_SEND_GIFT
            10013 -> MSG_TYPE_BE_FOLLOW
            10014 -> MSG_TYPE_FOLLOW_GUIDE
            20000 -> MSG_TYPE_SYS_END
            else -> null
        }
    }
}
