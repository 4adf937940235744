/*
 * Shows one emoji in a Compose box and plays an SVGA animation over it when the emoji has one.
 * `setDetail` is the entry point. Before the view is attached it only stores the detail in
 * `pendingDetail`, which `onAttachedToWindow` passes back through `setDetail`. Once a detail is
 * applied, the view picks the size of the box, clears the previous animation and loads the new
 * one. The loaded animation is looped for a URL source, or played once for an asset that has not
 * been played yet. The companion's start, end and error handlers share `detail`, `playingDetail`,
 * `sizeState` and the SVGA view's visibility.
 */
package com.live.darling.design.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dalrarel.basic.ui.anim.CustomSvgaView
import androidx.compose.ui.platform.AbstractComposeView
import cytetra.AnimatedEmojiBox
import cytetra.DynamicEmojiDetail
import cytetra.EmojiDetail
import emoji.EmojiSvgaCallback
import cytetra.EmojiViewDynamicPlayAction
import cytetra.EmojiViewDynamicStopAction
import cytetra.EmojiViewLocalPlayAction
import cytetra.EmojiViewLocalStopAction
import cytetra.LocalPlayEmojiDetail
import cytetra.NoOpDetailCallback
import util.logger
import views.setInvisible
import views.setVisible

class EmojiView(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs, 0) {

    companion object {
        @JvmStatic
        fun onPlayEnd(emojiView: EmojiView) {
            emojiView.logger().d(
                "EmojiView",
                "${emojiView.hashCode()} onPlayEnd ${emojiView.playingDetail} ${emojiView.detail}"
            )
            /**
             * 如果播放完成的emoji和最后一个要显示的emoji 是一样的就直接不显示
             */
            if (emojiView.playingDetail == emojiView.detail) {
                emojiView.playbackState.sizeState.floatValue = 1f
                emojiView.svgaView.setInvisible()
                emojiView.playingDetail?.let {
                    emojiView.setupEndIcon(it)
                }
                emojiView.playingDetail = null
            }
        }

        @JvmStatic
        fun onPlayError(emojiView: EmojiView, detail: EmojiDetail) {
            emojiView.logger().d("EmojiView", "${emojiView.hashCode()} onPlayError $detail")
            emojiView.playbackState.sizeState.floatValue = 1f
            emojiView.svgaView.setInvisible()
        }

        @JvmStatic
        fun onPlayStart(emojiView: EmojiView, detail: EmojiDetail) {
            emojiView.logger().d(
                "EmojiView",
                "${emojiView.hashCode()} onPlayStart $detail ${emojiView.detail}"
            )
            if (emojiView.detail == detail) {
                emojiView.playingDetail = detail
                emojiView.playbackState.sizeState.floatValue = 0f
                detail.markPlayed()
            }
        }
    }

    /** The play actions' calls (the view's own start and error handling). */
    fun onPlayStart(detail: EmojiDetail) = Companion.onPlayStart(this, detail)

    fun onPlayError(detail: EmojiDetail) = Companion.onPlayError(this, detail)

    /**
     * Holds the detail given while detached, and the last detail when the view is detached.
     */
    private var pendingDetail: EmojiDetail? = null
    private var detail: EmojiDetail? = null
    /**
     * Set when the current detail starts playing and cleared when it ends, so that a repeat of its
     * key is ignored meanwhile.
     */
    private var playingDetail: EmojiDetail? = null
    override val shouldCreateCompositionOnAttachedToWindow: Boolean = true
    fun setDetail(detail: EmojiDetail?) {
        // Several calls made before attachment keep only the last detail.
        if (!isAttachedToWindow) {
            pendingDetail = detail
            return
        }
        // The check goes by key, so two null keys also match. For example, while A plays and
        // `detail` is B, a call with A returns here and `detail` stays B.
        if (this.detail?.getDetailKey() == detail?.getDetailKey() ||
            (this.playingDetail != null && this.playingDetail?.getDetailKey() == detail?.getDetailKey())
        ) {
            return
        }
        this.detail = detail
        logger().d(
            "EmojiView",
            "${hashCode()} setDetail $detail, played=${detail?.getPlayed()} key=${detail?.getDetailKey()}"
        )
        // A null detail resets the box to square, drops the emoji and hides the animation.
        if (detail == null) {
            progressState.floatValue = 1f
            playbackState.currentEmoji.value = null
            playbackState.sizeState.floatValue = 1f
            svgaView.setInvisible()
            return
        }
        // This progress becomes the box's width-to-height ratio in `Content`.
        progressState.floatValue = detail.getProgress()
        // The old animation is stopped and cleared before a new source is decoded into the same
        // view.
        svgaView.stopAnimation()
        svgaView.clear()
        when (detail) {
            is DynamicEmojiDetail -> {
                playbackState.sizeState.floatValue = 1f
                playbackState.currentEmoji.value = detail
                svgaView.setLoops(0)
                svgaView.setVisible()
                // The load and fail actions get this view and the detail, which lets the start and
                // error handlers tell stale callbacks apart.
                svgaView.decodeFromUrl(
                    detail.svga,
                    onLoaded = EmojiViewDynamicPlayAction(this, detail),
                    onFailure = EmojiViewDynamicStopAction(this, detail)
                )
            }

            is LocalPlayEmojiDetail -> {
                playbackState.sizeState.floatValue = 1f
                playbackState.currentEmoji.value = detail
                // A local emoji that is already marked played is shown without its animation.
                if (!detail.getPlayed()) {
                    svgaView.setVisible()
                    svgaView.setLoops(1)
                    svgaView.decodeFromAssets(
                        detail.svga.fileName,
                        onLoaded = EmojiViewLocalPlayAction(this, detail),
                        onFailure = EmojiViewLocalStopAction(this, detail)
                    )
                } else {
                    svgaView.setInvisible()
                }
            }

            else -> {}
        }
    }

    /**
     * Playback callbacks from the SVGA view are routed back to this view's companion handlers.
     */
    private val svgaView = CustomSvgaView(context).apply {
        callback = EmojiSvgaCallback(this@EmojiView)
    }
    private val playbackState = AnimatedEmojiBox()
    private val progressState = mutableFloatStateOf(1f)
    private val mapper = NoOpDetailCallback

    @Composable
    override fun Content() {
        // The width follows from the height: at 100 px high and a progress of 0.5, the box is 50
        // px wide. The SVGA view is drawn above the `playbackState` content.
        Box(modifier = Modifier.fillMaxHeight().aspectRatio(progressState.floatValue)) {
            playbackState.render()
            AndroidView({ svgaView }, modifier = Modifier.wrapContentSize())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingDetail?.let {
            setDetail(it)
        }
        // Cleared after replaying, so the next attach does not apply the same detail again.
        pendingDetail = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // On reattach `setDetail` gets this back, and it returns early while the key still matches
        // `detail`.
        pendingDetail = detail ?: pendingDetail
    }

    private fun setupEndIcon(detail: EmojiDetail) {
        logger().d("EmojiView", "${hashCode()} setupEndIcon $detail")
        // Dynamic emojis call the end-icon callback directly, while local ones go through
        // `playbackState.launchAction`.
        when (detail) {
            is DynamicEmojiDetail -> {
                mapper.onEndIcon()
            }

            is LocalPlayEmojiDetail -> {
                playbackState.launchAction {
                    mapper.onEndIcon()
                }
            }

            else -> {}
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false means the view never handles a touch, so touches are left to the views
        // behind it.
        return false
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "com.live.darling.design.emoji.EmojiView"
    }
}
