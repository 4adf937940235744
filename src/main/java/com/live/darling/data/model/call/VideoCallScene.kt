/*
 * Lists the video call scenes and turns an integer back into a scene by its ordinal.
 */
package com.live.darling.data.model.call

enum class VideoCallScene {
    VIDEO_CALL_SCENE_NONE,
    VIDEO_CALL_SCENE_NORMAL,
    VIDEO_CALL_SCENE_MATCH,
    VIDEO_CALL_FAKE_MATCH;
    companion object {
        fun fromInt(index: Int): VideoCallScene {
            // Any index outside 0..3, such as 4 or -1, matches no ordinal and falls back to
            // VIDEO_CALL_SCENE_NONE.
            return VideoCallScene.values().find { it.ordinal == index} ?: VIDEO_CALL_SCENE_NONE
        }
    }
}
