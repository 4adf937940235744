/*
 * Lists where a video call was started from, and decodes an integer into a source by declaration
 * order.
 */
package com.live.darling.data.model.call

enum class VideoCallSource {
    CALL_FROM_HOME,
    CALL_FROM_PROFILE_BUTTON,
    CALL_FROM_PROFILE_WINDOW,
    CALL_FROM_MESSAGE,
    CALL_FROM_CHAT,
    CALL_FROM_NOTIFY,
    CALL_FROM_MATCHING_FLOAT_WINDOW,
    CALL_FROM_MATCH_JOIN_CHANNEL,
    CALL_FROM_MATCH_PLAY_VIDEO,//您和用户X倾心匹配，点击播放后发起的视频聊
    ;

    companion object {
        fun fromInt(index: Int): VideoCallSource {
            // An index with no entry, such as 9 (one past the last ordinal, 8), yields
            // CALL_FROM_HOME instead of null, so reordering the entries changes which source each
            // stored number decodes to.
            return VideoCallSource.values().find { it.ordinal == index} ?: CALL_FROM_HOME
        }
    }
}
