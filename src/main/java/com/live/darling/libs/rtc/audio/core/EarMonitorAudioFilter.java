/*
 * Filters that can apply to ear monitoring: none, the built-in effect, or noise suppression.
 */
package com.live.darling.libs.rtc.audio.core;

public enum EarMonitorAudioFilter {
    /**
     * 默认设置
     */
    EAR_MONITORING_FILTER_NONE,
    /**
     * 耳返内置音效
     */
    EAR_MONITORING_FILTER_BUILD_IN,
    /**
     * 启动噪声抑制
     */
    EAR_MONITORING_FILTER_NOISE_SUPPRESSION
}
