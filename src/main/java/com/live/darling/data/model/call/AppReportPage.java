package com.live.darling.data.model.call;

// 当前业务页面
// 0:未知 1:主页 2:房间 3:消息 4:我的 5:玩法 6:其它
public enum AppReportPage {
    /**
     * Order follows the numbering in the comment above, NONE being 0; inserting a value shifts
     * later ordinals.
     */
    NONE,
    MAIN_HOME,
    MAIN_ROOM,
    MAIN_CHAT,
    MAIN_ME,
    MAIN_FUN,
    OTHER,
}
