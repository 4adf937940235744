/*
 * Lists the video match types and decodes an integer into one by its ordinal.
 */
package com.live.darling.data.model.call

enum class VideoMatchType {
    VIDEO_MATCH_TYPE_NONE,
    VIDEO_MATCH_TYPE_QUEUE,
    VIDEO_MATCH_TYPE_GLOBAL;
    companion object {
        fun fromInt(index: Int): VideoMatchType {
            // Indexes outside 0..2 fall back to VIDEO_MATCH_TYPE_NONE, so 5 decodes as NONE.
            return VideoMatchType.values().find { it.ordinal == index} ?: VIDEO_MATCH_TYPE_NONE
        }
    }
}
