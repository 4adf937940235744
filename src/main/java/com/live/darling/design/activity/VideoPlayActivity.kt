/*
 * Shows one full-screen player view in Compose and plays the urls of args in order. The player is
 * built inside the view factory, kept in player and released in onDestroy. With null args or no
 * urls, the player gets an empty item list.
 */
package com.live.darling.design.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.base2.BaseViewState
import app.base2.ComposeActivity

/**
 * The "page_video_play" page: plays the urls of its VideoPlayArgs ("video_play_args", set by
 * ExtrasInjector) one after another, full screen, with the player's own controls.
 */
class VideoPlayActivity : ComposeActivity() {

    @JvmField
    var args: VideoPlayArgs? = null

    /**
     * Kept only so onDestroy can release the player; it stays null until the AndroidView factory
     * has run.
     */
    private var player: ExoPlayer? = null

    override fun initialize() {}

    override fun refreshUI(state: BaseViewState) {}

    @Composable
    override fun Content() {
        AndroidView(
            factory = { context ->
                val exoPlayer = ExoPlayer.Builder(context).build()
                exoPlayer.setMediaItems(args?.urls.orEmpty().map { MediaItem.fromUri(it) })
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                player = exoPlayer
                PlayerView(context).apply { this.player = exoPlayer }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }

    override fun onDestroy() {
        // Release comes before super.onDestroy, and the field is cleared so the released player is
        // no longer referenced.
        player?.release()
        player = null
        super.onDestroy()
    }
}
