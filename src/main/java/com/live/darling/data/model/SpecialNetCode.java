/*
 * Collects server error codes that callers check for. Some are plain numeric literals and others
 * are read from the proto ErrCode enum when the class is initialised.
 */
package com.live.darling.data.model;

import com.dalrarel.biz.proto.ErrCode;

public final class SpecialNetCode {
    public static final SpecialNetCode INSTANCE = new SpecialNetCode();

    /**
     * Codes taken from ErrCode are reached through these getters or their fields; the plain
     * numeric codes below are compile-time constants.
     */
    public final long getFOLLOW_LIMIT() {
        return FOLLOW_LIMIT;
    }

    public final long getLIVE_ROOM_PERMISSION_PASSWORD() {
        return LIVE_ROOM_PERMISSION_PASSWORD;
    }

    public final long getLIVE_ROOM_PERMISSION_WRONG_PASSWORD() {
        return LIVE_ROOM_PERMISSION_WRONG_PASSWORD;
    }

    public final long getROOM_GAME_IS_FULL_MEMBER() {
        return ROOM_GAME_IS_FULL_MEMBER;
    }

    public final long getROOM_GAME_IS_NOT_EXIST() {
        return ROOM_GAME_IS_NOT_EXIST;
    }

    /**
     * Literal codes like these are constant expressions and can serve as switch case labels, while
     * the ErrCode-derived fields below cannot.
     */
    public static final long SEND_GIFT_BLOCK = 20001;
    public static final long SEND_GIFT_BE_BLOCK = 20002;
    public static final long USER_BLACK_WORD = 30000;
    public static final long NO_ENOUGH_COIN = 30001;
    /**
     * USER_BLOCK_TARGET and USER_BE_BLOCK (200001 and 200002) differ from the gift pair
     * SEND_GIFT_BLOCK and SEND_GIFT_BE_BLOCK (20001 and 20002) by one digit, so the two pairs are
     * easy to mix up.
     */
    public static final long USER_BLOCK_TARGET = 200001;
    public static final long USER_BE_BLOCK = 200002;
    public static final long USER_NOT_IN_ROOM = 23000;

    /**
     * CLAIM_GIFT_EXPIRED and CLAIM_GIFT_REPEATEDLY are listed out of numeric order, as are the two
     * avatar-card codes below.
     */
    public static final long CLAIM_GIFT_EXPIRED = 20010;
    public static final long CLAIM_GIFT_REPEATEDLY = 20009;


    public static final long NOBILITY_NO_ALLOW_SET_BACKGROUND = 40004;
    public static final long SETTING_ROOM_NOT_PERMISSION = 40005;

    public static final long NO_AVATAR_CARD_TO_NOBILITY = 50002;
    public static final long NO_AVATAR_CARD_TO_RECHARGE = 50001;


    public static final long LIVE_ROOM_REENTER_FAIL = 21010;

    /**
     * getValue() runs during class initialisation, after INSTANCE already exists. That order does
     * no harm because the constructor reads nothing.
     */
    public static final long LIVE_ROOM_PERMISSION_WRONG_PASSWORD = ErrCode.LIVE_ROOM_PERMISSION_WRONG_PASSWORD.getValue();
    public static final long LIVE_ROOM_PERMISSION_PASSWORD = ErrCode.LIVE_ROOM_PERMISSION_PASSWORD.getValue();

    public static final long ROOM_GAME_IS_NOT_EXIST = ErrCode.ROOM_GAME_IS_NOT_EXIST.getValue();
    /**
     * This field's name differs from its source: it takes ErrCode.ROOM_GAME_IS_FULL.
     */
    public static final long ROOM_GAME_IS_FULL_MEMBER = ErrCode.ROOM_GAME_IS_FULL.getValue();

    public static final long FOLLOW_LIMIT = ErrCode.FOLLOW_LIMIT.getValue();

    private SpecialNetCode() {
    }
}
