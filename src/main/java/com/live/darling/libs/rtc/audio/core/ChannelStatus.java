package com.live.darling.libs.rtc.audio.core;

/**
 * 频道状态
 */
public enum ChannelStatus {
    /** 正在进入频道 */
    ROOM_ENTERING,
    /** 已经进入频道 */
    ROOM_ENTER,
    /** 已经离开频道 */
    ROOM_LEAVE,
    /** 正在离开频道 */
    ROOM_LEAVING,
    /** 无动作 */
    NONE
}
