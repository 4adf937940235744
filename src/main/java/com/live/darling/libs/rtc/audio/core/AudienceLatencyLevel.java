/*
 * Latency levels that can be chosen for audience members: low or ultra low.
 */
package com.live.darling.libs.rtc.audio.core;

public enum AudienceLatencyLevel {
    /**
     * 低延时
     */
    LATENCY_LEVEL_LOW(1),
    /**
     * 超低延时
     */
    LATENCY_LEVEL_ULTRA_LOW(2);

    AudienceLatencyLevel(int value) {
    }
}
