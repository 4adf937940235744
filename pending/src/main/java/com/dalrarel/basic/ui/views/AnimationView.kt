package com.dalrarel.basic.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.profileinstaller.h_2
import callback.AnimCallback
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.tencent.qgame.animplayer.util.ScaleType
import app.marquee.AnimationConfig
import config.AnimationType.SVGA
import config.AnimationType.VAP
import extensions.setGone
import extensions.setVisible
import app.events.MediaEventListener
import media.PlaybackEvent
import java.io.File

/**
 * 动画播放控件
 */
internal class AnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0),
    AnimCallback, MediaEventListener {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val logTag = "AnimationView"

    // svga
    private val svgaView = CustomSvgaView(context, attrs, 0)

    // vap
    private val animView = CustomAnimView(context, attrs, 0)

    /**
     * Both players play once and report back to this view. They fill the frame and are stacked,
     * with animView added last.
     */
    init {
        svgaView.setCallback(this)
        svgaView.setLoops(1)

        animView.setAnimListener(this)
        animView.setLoop(1)

        addView(svgaView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(animView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 动画开始
     */
    override fun onStart() {
        // onStart, onFinish, a missing file and the end of an SVGA decode all post the same
        // runnable. post queues it on the UI thread instead of running it inside the caller.
        post(h_2(this, 1))
    }

    /**
     * 动画暂停
     */
    override fun onPause() {
    }

    /**
     * 动画结束
     */
    override fun onFinish() {
        post(h_2(this, 1))
    }

    override fun onStop() {

    }

    override fun onRepeat() {
    }

    override fun handleEvent(event: PlaybackEvent): Boolean {
        return true
    }

    override fun onError(errorType: Int, errorMsg: String) {
        Log.e(logTag, "vap errorType = $errorType errorMsg = $errorMsg")
    }

    override fun onReady() {

    }

    override fun onStateChanged(state: Int, event: PlaybackEvent) {
    }

    /**
     * 渲染动画
     */
    fun renderAnimation(config: AnimationConfig) {
        // Each render hides the other player first, so only one animation is visible at a time.
        when (config.type) {
            SVGA -> renderSvga(config)
            VAP -> renderVap(config)
        }
    }

    /**
     * 渲染 svga
     */
    fun renderSvga(config: AnimationConfig) {
        // 隐藏 vap
        animView.setGone()

        val anim = svgaView
        anim.clear()
        anim.setVisible()

        anim.setScaleType(if (config.centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER)
        val file = File(config.path)
        // When the file is missing, it takes the same posted path as a finished animation instead
        // of playing nothing silently.
        if (!file.exists()) {
            post(h_2(this, 1))
            return
        }

        // keyed is spread as varargs. The decode callback posts the same runnable as onFinish.
        anim.decodeFromFile(
            file.path, config.mute, *config.keyed
        ) {
            post(h_2(this@AnimationView, 1))
        }
    }

    /**
     * 渲染 vap
     */
    fun renderVap(config: AnimationConfig) {
        // 隐藏 svga
        svgaView.setGone()

        val anim = animView
        anim.setVisible()

        anim.setScaleType(if (config.centerCrop) ScaleType.CENTER_CROP else ScaleType.FIT_CENTER)

        val file = File(config.path)
        if (file.exists()) {
            // Mute is set before playFile so it applies to this playback.
            anim.setMute(config.mute)
            anim.playFile(File(config.path), *config.keyed)
        } else {
            post(h_2(this, 1))
        }
    }

    /**
     * 完成回调
     */
    var onFinishCallback: (() -> Unit)? = null
}
