/*
 * Maps numeric error codes carried in protobuf messages to named constants and back, for use with
 * the Wire runtime. Each constant holds its wire number in value, which Wire writes when encoding.
 * Decoding goes through ADAPTER, which hands the integer it reads to fromValue. Numbers are
 * grouped by range: 21xxx for live-room results, 22xxx for room, 23xxx for seat and 24xxx for
 * call, with 0 as the success value. fromValue is a hand-kept switch, so each constant added to
 * the list also needs a branch there, or it can never be decoded.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Declaration order sets each constant's ordinal but not its wire number. 24400 is listed after
 * 24430, and because lookups go by value, this has no effect on encoding.
 */
enum class ErrCode(
    override val value: Int
) : WireEnum {
    ERR_CODE_OK(0),

    /**
     * The codes from 21000 skip 21005, so no constant carries 21005 and fromValue returns null for
     * it.
     */
    LIVE_ROOM_NOT_CREATE(21000),

    LIVE_ROOM_PERMISSION_PASSWORD(21001),

    LOVE_ROOM_PERMISSION_PRIVATE(21002),

    LIVE_ROOM_PERMISSION_WRONG_PASSWORD(21003),

    LIVE_ROOM_PERMISSION_FORBIDDEN(21004),

    LIVE_ROOM_DISCONNECTED(21006),

    LIVE_ROOM_LIVE_OFF(21007),

    LIVE_ROOM_OWNER_ADMIN_CANNOT_KICK_OFF(21008),

    LIVE_ROOM_KICK_OFF_NO_PERMISSION(21009),

    LIVE_ROOM_REENTER_FAIL(21010),

    LIVE_ROOM_PUBLISH_CONFIG_ID_INVALID(21011),

    ROOM_NOT_EXIST(22000),

    ROOM_EXISTED(22001),

    ROOM_LAYOUT_NOT_SUPPORT(22002),

    ROOM_NAME_BLANK(22003),

    ROOM_ADMIN_EXCEED(22004),

    ROOM_CUSTOM_TAG_NOT_EXIST(22005),

    ROOM_GAME_IS_FULL(22006),

    ROOM_GAME_IS_NOT_EXIST(22007),

    USER_NOT_IN_ROOM(23000),

    SEAT_NOT_EXIST(23001),

    SEAT_NOT_EXIST_USER(23002),

    USER_NOT_ON_SEAT(23003),

    USER_ALREADY_ON_SEAT(23004),

    SEAT_OCCUPIED(23005),

    SEAT_LOCKED(23006),

    SEAT_VERSION_CONFLICT(23007),

    SEAT_NO_NEED_APPLY(23008),

    SEAT_APPLY_EXIST(23009),

    SEAT_KICK_NOT_ALLOW(23010),

    SEAT_NO_PERMISSION(23011),

    SEAT_APPLY_HAS_PROCESSED(23012),

    SEAT_ALL_OCCUPIED(23013),

    CALL_START_USER_NOT_MATCH(24000),

    CALL_NOT_ENOUGH_COINS(24417),

    CALL_START_ONLINE_STATUS_NOT_MATCH(24430),

    CALL_NOT_CONNECTION_IN_TIME(24400),

    CALL_IN_ROOM_LIMIT(24431),

    CALL_CALLEE_HANGOUT_UP_LIMIT(24432),

    CALL_IN_ROOM_HOME_LIMIT(24433),

    CALL_CALLER_IN_GAME_ROOM(24434),

    MATCH_NOT_ENOUGH_COINS(25400),

    RECO_BUSY_USER_TYPE_NOT_MATCH(26001),

    GUILD_CODE_NOT_VALID(27001),

    UPDATE_GEAR_LIMIT(27002),

    UPDATE_GEAR_UTYPE_NOT_MATCH(27003),

    ALREADY_THE_GUILD_OWNER(27004),

    ALREADY_THE_ANCHOR(27005),

    UPDATE_GEAR_CONF_NOT_EXIST(27006),

    ALREADY_THE_GOLD_AGENCY(27007),

    INVALID_BLACK_WORD(30000),

    NOBILITY_NO_ENOUGH_COIN(40001),

    NOBILITY_NO_ALLOW_RENEWAL(40002),

    NOBILITY_NO_ALLOW_SEND_GIFT(40003),

    NOBILITY_NO_ALLOW_SET_BACKGROUND(40004),

    NOBILITY_NO_CREATE_PRIVATE_ROOM(40005),

    NO_AVATAR_CARD_TO_RECHARGE(50001),

    NO_AVATAR_CARD_TO_NOBILITY(50002),

    FOLLOW_LIMIT(60001);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ErrCode> = object : EnumAdapter<ErrCode>(
            ErrCode::class,
            Syntax.PROTO_3,
            ERR_CODE_OK
        ) {
            // EnumAdapter calls this after reading a varint. A null result makes its decode throw
            // ProtoAdapter.EnumConstantNotFoundException instead of returning a constant.
            override fun fromValue(value: Int): ErrCode? = ErrCode.fromValue(value)
        }

        /**
         * Looks up by exact number, with no range logic. fromValue(23005) returns SEAT_OCCUPIED,
         * while fromValue(23014) or any negative number falls to else and returns null, so callers
         * have to handle null as an unrecognised code.
         */
        @JvmStatic
        fun fromValue(value: Int): ErrCode? = when (value) {
            0 -> ERR_CODE_OK
            21000 -> LIVE_ROOM_NOT_CREATE
            21001 -> LIVE_ROOM_PERMISSION_PASSWORD
            21002 -> LOVE_ROOM_PERMISSION_PRIVATE
            21003 -> LIVE_ROOM_PERMISSION_WRONG_PASSWORD
            21004 -> LIVE_ROOM_PERMISSION_FORBIDDEN
            21006 -> LIVE_ROOM_DISCONNECTED
            21007 -> LIVE_ROOM_LIVE_OFF
            21008 -> LIVE_ROOM_OWNER_ADMIN_CANNOT_KICK_OFF
            21009 -> LIVE_ROOM_KICK_OFF_NO_PERMISSION
            21010 -> LIVE_ROOM_REENTER_FAIL
            21011 -> LIVE_ROOM_PUBLISH_CONFIG_ID_INVALID
            22000 -> ROOM_NOT_EXIST
            22001 -> ROOM_EXISTED
            22002 -> ROOM_LAYOUT_NOT_SUPPORT
            22003 -> ROOM_NAME_BLANK
            22004 -> ROOM_ADMIN_EXCEED
            22005 -> ROOM_CUSTOM_TAG_NOT_EXIST
            22006 -> ROOM_GAME_IS_FULL
            22007 -> ROOM_GAME_IS_NOT_EXIST
            23000 -> USER_NOT_IN_ROOM
            23001 -> SEAT_NOT_EXIST
            23002 -> SEAT_NOT_EXIST_USER
            23003 -> USER_NOT_ON_SEAT
            23004 -> USER_ALREADY_ON_SEAT
            23005 -> SEAT_OCCUPIED
            23006 -> SEAT_LOCKED
            23007 -> SEAT_VERSION_CONFLICT
            23008 -> SEAT_NO_NEED_APPLY
            23009 -> SEAT_APPLY_EXIST
            23010 -> SEAT_KICK_NOT_ALLOW
            23011 -> SEAT_NO_PERMISSION
            23012 -> SEAT_APPLY_HAS_PROCESSED
            23013 -> SEAT_ALL_OCCUPIED
            24000 -> CALL_START_USER_NOT_MATCH
            24417 -> CALL_NOT_ENOUGH_COINS
            24430 -> CALL_START_ONLINE_STATUS_NOT_MATCH
            // Placed between 24430 and 24431 to follow the declaration order above. when matches
            // on exact values, so the order of branches does not change the result.
            24400 -> CALL_NOT_CONNECTION_IN_TIME
            24431 -> CALL_IN_ROOM_LIMIT
            24432 -> CALL_CALLEE_HANGOUT_UP_LIMIT
            24433 -> CALL_IN_ROOM_HOME_LIMIT
            24434 -> CALL_CALLER_IN_GAME_ROOM
            25400 -> MATCH_NOT_ENOUGH_COINS
            26001 -> RECO_BUSY_USER_TYPE_NOT_MATCH
            27001 -> GUILD_CODE_NOT_VALID
            27002 -> UPDATE_GEAR_LIMIT
            27003 -> UPDATE_GEAR_UTYPE_NOT_MATCH
            27004 -> ALREADY_THE_GUILD_OWNER
            27005 -> ALREADY_THE_ANCHOR
            27006 -> UPDATE_GEAR_CONF_NOT_EXIST
            27007 -> ALREADY_THE_GOLD_AGENCY
            30000 -> INVALID_BLACK_WORD
            40001 -> NOBILITY_NO_ENOUGH_COIN
            40002 -> NOBILITY_NO_ALLOW_RENEWAL
            40003 -> NOBILITY_NO_ALLOW_SEND_GIFT
            40004 -> NOBILITY_NO_ALLOW_SET_BACKGROUND
            40005 -> NOBILITY_NO_CREATE_PRIVATE_ROOM
            50001 -> NO_AVATAR_CARD_TO_RECHARGE
            50002 -> NO_AVATAR_CARD_TO_NOBILITY
            60001 -> FOLLOW_LIMIT
            else -> null
        }
    }
}
