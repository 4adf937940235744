/*
 * Holds numeric error codes for starting calls and matching, as static constants with a single
 * INSTANCE.
 */
package com.live.darling.data.model.call;

/**
 * 发起通话逻辑相关的业务错误码
 */
public final class CallErrCode {
    public static final CallErrCode INSTANCE = new CallErrCode();

    private CallErrCode() {
    }

    public static final long CALL_START_USER_NOT_MATCH = 24000;

    /**
     * CALLEE_IN_ROOM through CALLER_IN_GAME_ROOM, together with
     * CALL_START_ONLINE_STATUS_NOT_MATCH, take the consecutive values 24430 to 24434.
     */
    public static final long CALLEE_IN_ROOM = 24431;

    public static final long CALLEE_IN_NOT_CALL_SCENE = 24432;

    // 对方在房间列表页
    public static final long CALLEE_IN_ROOM_LIST = 24433;

    // 自己在游戏房
    public static final long CALLER_IN_GAME_ROOM = 24434;

    public static final long CALL_START_ONLINE_STATUS_NOT_MATCH = 24430;

    // 余额不足
    public static final long CALL_NOT_ENOUGH_COINS = 24417;

    public static final long CALL_NOT_CONNECTION_IN_TIME = 24400;

    // 余额不足
    public static final long MATCH_NOT_ENOUGH_COINS = 25400;

    public static final long RECO_BUSY_USER_TYPE_NOT_MATCH = 26001;

    // 客户端 - 加入RTC频道失败
    public static final long RTC_JOIN_ERR = -10000;
}
