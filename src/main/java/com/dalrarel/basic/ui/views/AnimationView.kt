/*
 * Hosts two full-size child players, one for SVGA and one for VAP. renderAnimation picks one by
 * the config type and shows it while hiding the other. Both players report back to this view as
 * listeners, and completion reaches the caller only through onFinishCallback, which runs from a
 * posted runnable.
 */
package com.dalrarel.basic.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.opensource.svgaplayer.SVGACallback
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.tencent.qgame.animplayer.util.ScaleType
import app.marquee.AnimationConfig
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import views.setGone
import views.setVisible
import java.io.File

/**
 * 动画播放控件
 */
internal class AnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0),
    SVGACallback, IAnimListener {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val logTag = "AnimationView"

    // svga
    private val svgaView = CustomSvgaView(context, attrs, 0)

    // vap
    private val animView = CustomAnimView(context, attrs, 0)

    /**
     * Each player is set to one loop so that a single play ends and reaches the finish path. The
     * VAP view is added second, so it draws above the SVGA view if both are visible.
     */
    init {
        svgaView.setCallback(this)
        svgaView.setLoops(1)

        animView.animListener = this
        animView.loop = 1

        addView(svgaView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(animView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * vap 播放结束
     */
    override fun a() {
        // The end of a VAP play, onFinished, a missing file and a failed SVGA decode all post the
        // same runnable. post queues it on the UI thread instead of running it inside the caller.
        post(finishTask)
    }

    /**
     * 动画暂停
     */
    override fun onPause() {
    }

    /**
     * 动画结束
     */
    override fun onFinished() {
        post(finishTask)
    }

    override fun h() {

    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    /**
     * Only logs the error; nothing posts finishTask here, so a VAP failure does not invoke
     * onFinishCallback.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        Log.e(logTag, "vap errorType = $errorType errorMsg = $errorMsg")
    }

    override fun d() {

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    /**
     * 渲染动画
     */
    fun renderAnimation(config: AnimationConfig) {
        // Each render method hides the other player before it shows its own, so only the chosen
        // one is visible afterwards.
        when (config.type) {
            AnimType.SVGA -> renderSvga(config)
            AnimType.VAP -> renderVap(config)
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

        // centerCrop selects CENTER_CROP and otherwise FIT_CENTER; the VAP path applies the same
        // mapping with the player's own ScaleType enum.
        anim.setScaleType(if (config.centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER)
        val file = File(config.path)
        // A missing file still ends through finishTask, so a caller waiting on onFinishCallback is
        // not left waiting; no decode is started.
        if (!file.exists()) {
            post(finishTask)
            return
        }

        // keyed is spread as varargs. A failed decode posts the same runnable as onFinished.
        anim.decodeFromFile(
            file.path, config.mute, *config.keyed, onLoaded = {}
        ) {
            post(finishTask)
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

        anim.scaleType = if (config.centerCrop) ScaleType.CENTER_CROP else ScaleType.FIT_CENTER

        // Same fallback as SVGA: when the file is absent, finishTask is posted instead of starting
        // playback.
        val file = File(config.path)
        if (file.exists()) {
            anim.mute = config.mute
            anim.playFile(File(config.path), *config.keyed)
        } else {
            post(finishTask)
        }
    }

    /**
     * 完成回调
     */
    var onFinishCallback: (() -> Unit)? = null

    /**
     * The runnable reads onFinishCallback when it runs, not when it is posted, so a callback set
     * or cleared before the UI thread reaches it is the one that counts.
     */
    private val finishTask = Runnable { onFinishCallback?.invoke() }
}
