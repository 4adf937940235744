/*
 * Reasons for leaving a room, each with an optional report string. Only EXIT_BUTTON and the three
 * VIDEO_CALL_ constants carry one; all others are null.
 */
package com.live.darling.data.model.localmodel.live;

public enum RoomLevelType {
    ILLEGAL_PARAM(null),
    NOT_IN_ROOM(null),
    JOIN_ROOM_FAIL(null),

    //手动退出
    EXIT_BUTTON("exit_button"),
    //最小化（退出不离房）
    MIN_EXIT(null),
    //视频通话接受退房
    VIDEO_CALL_ACCEPT("call_invite_accept"),
    //视频通话主叫退房
    VIDEO_CALL_OUT("1v1_call_button"),
    //随机匹配成功退房
    VIDEO_CALL_MATCH_SUC("random_match_button"),

    //账号退出
    ACCOUNT_LOGOUT(null),
    //主人操作踢出
    KICK_OUT(null),
    //房间解散
    ROOM_DISBANDED(null),
    //房间禁封
    ROOM_BE_BAN(null),
    //用户禁封
    USER_BE_BAN(null),
    //密码变更
    PASSWORD_INJECT(null);

    private final String reportValue;

    RoomLevelType(String reportValue) {
        this.reportValue = reportValue;
    }

    /**
     * Returns null for most constants, so callers reporting an exit must handle null.
     */
    public String getReportValue() {
        return reportValue;
    }
}
