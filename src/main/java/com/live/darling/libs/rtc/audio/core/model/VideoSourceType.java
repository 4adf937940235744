/*
 * Pairs each video source kind with a fixed integer code and turns codes back into constants
 * through a lookup map built once in the static initializer, which Companion.fromValue reads.
 */
package com.live.darling.libs.rtc.audio.core.model;

import java.util.LinkedHashMap;
import java.util.Map;



public enum VideoSourceType {
    VIDEO_SOURCE_CAMERA_PRIMARY(0),
    VIDEO_SOURCE_CAMERA_SECONDARY(1),
    VIDEO_SOURCE_SCREEN_PRIMARY(2),
    VIDEO_SOURCE_SCREEN_SECONDARY(3),
    VIDEO_SOURCE_CUSTOM(4),
    VIDEO_SOURCE_MEDIA_PLAYER(5),
    VIDEO_SOURCE_RTC_IMAGE_PNG(6),
    VIDEO_SOURCE_RTC_IMAGE_JPEG(7),
    VIDEO_SOURCE_RTC_IMAGE_GIF(8),
    VIDEO_SOURCE_REMOTE(9),
    VIDEO_SOURCE_TRANSCODED(10),
    VIDEO_SOURCE_UNKNOWN(100);

    public static final Companion Companion = new Companion();
    private static final Map<Integer, VideoSourceType> map;
    private final int value;

    VideoSourceType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        /**
         * Any code without a constant, such as 11, resolves to VIDEO_SOURCE_UNKNOWN, so callers
         * never get null.
         */
        public static VideoSourceType fromValue(int value) {
            VideoSourceType videoSourceType = (VideoSourceType) VideoSourceType.map.get(value);
            return videoSourceType == null ? VideoSourceType.VIDEO_SOURCE_UNKNOWN : videoSourceType;
        }
    }

    static {
        VideoSourceType[] values = values();
        // Sizes the map from the constant count, raised to at least 16, then keys every constant
        // by its value in declaration order.
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (VideoSourceType videoSourceType : values) {
            linkedHashMap.put(videoSourceType.value, videoSourceType);
        }
        map = linkedHashMap;
    }
}
