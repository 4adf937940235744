package com.live.darling.design.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The videos the video page plays ("video_play_args" of route "page_video_play"), by address. */
@Parcelize
data class VideoPlayArgs(val urls: List<String>) : Parcelable
