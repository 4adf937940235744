package com.live.darling.libs.rtc.audio.core;

/**
 * 频道请求动作
 */
public enum  ChannelAction {
    /** 进入频道 */
    ENTER_ROOM,
    /** 离开频道 */
    LEAVE_ROOM,
    /** 无动作 */
    NONE
}
