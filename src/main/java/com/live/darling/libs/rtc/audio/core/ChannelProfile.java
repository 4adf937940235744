package com.live.darling.libs.rtc.audio.core;

/**
 * 频道场景
 */
public enum  ChannelProfile {
    /**
     * 通讯模式
     */
    CHANNEL_PROFILE_COMMUNICATION,
    /**
     * 直播模式
     */
    CHANNEL_PROFILE_LIVE_BROADCASTING
}
