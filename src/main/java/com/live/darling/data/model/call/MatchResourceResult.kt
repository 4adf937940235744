/*
 * Result model holding an anchor video URL, avatar URLs and an optional first frame, all
 * defaulting to empty values.
 */
package com.live.darling.data.model.call

data class MatchResourceResult(
    val anchorVideoUrl: String = "",
    val randomAvatarUrls: List<String> = listOf(),
    val videoFirstFrame: String? = null,
)
