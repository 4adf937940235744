/*
 * Wraps the animation player in a FrameLayout that plays from a local file or a downloaded URL,
 * with text and avatar bitmaps mixed into the animation. playUrl downloads in a coroutine and
 * hands the file to playFile. playFile loads the extra assets off the main thread, records them in
 * lookup maps, then replaces its child with a freshly configured AnimView and starts it. The view
 * registers itself as the player's resource fetcher and listener, answers text and image requests
 * from those maps and forwards listener callbacks to animListener. curTask holds the latest
 * request, so a load that finishes after a newer call is dropped.
 */
package com.dalrarel.basic.ui.anim

import android.content.Context
import android.graphics.Bitmap
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalrarel.basic.ui.util.downloadFileCoroutine
import com.dalrarel.basic.ui.util.GlideDownloadUtil
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.inter.OnResourceClickListener
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.anim.preload.loadAnimBitmaps
import app.anim.preload.AvatarItem
import app.anim.preload.Keyed
import app.anim.preload.TextLayoutKey

class CustomAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IFetchResource, IAnimListener {

    private val TAG = "CustomAnimView"

    var player: AnimView? = null

    /**
     * Filled by setupExt and keyed by the string paired with each asset. fetchText and fetchImage
     * look resources up by that key.
     */
    private val textSources = HashMap<String, TextLayoutKey>()
    private val textPaints = HashMap<String, TextPaint>()

    private val bitmapCache = HashMap<String, Bitmap>()

    var animListener: IAnimListener? = null

    private var resourceClickListener: OnResourceClickListener? = null

    /**
     * The most recent play request, checked after asset loading to detect that another file was
     * requested in the meantime.
     */
    private var curTask: CurTask? = null

    @Volatile
    var playJob: Job? = null

    /** 循环次数 */
    var loop = 1
        set(value) {
            // Stored so the next AnimView built in playFile picks it up, and pushed to the current
            // player so a running animation changes too.
            field = value
            player?.setLoop(value)
        }

    /** 是否静音 */
    var mute = false
        set(value) {
            // Same pattern as loop: kept for future players and applied to the current one.
            field = value
            player?.setMute(value)
        }

    var scaleType: ScaleType = ScaleType.CENTER_CROP
        set(value) {
            // Same pattern as loop: kept for future players and applied to the current one.
            field = value
            player?.setScaleType(value)
        }

    /**
     * 直接播放本地动画文件
     */
    @Synchronized
    fun playFile(file: File, vararg assets: Keyed) {
        // Recorded before anything else, so a slower earlier load sees it and discards its result.
        curTask = CurTask(file = file, exts = assets.toList())
        playJob?.cancel()
        if (!file.exists()) {
            Log.e(TAG, "playFile file not exists")
            player?.d()
            // A missing file is reported through a(), which forwards to animListener.
            a()
            return
        }
        // Each call launches in a new MainScope, so the body runs on the main thread and only
        // playJob lets it be cancelled.
        playJob = MainScope().launch {
            player?.d()
            // Assets load on the IO dispatcher and come back as triples of asset, lookup key and
            // optional bitmap.
            val ext = withContext(Dispatchers.IO) {
                loadAnimBitmaps(this@CustomAnimView, arrayOf(*assets))
            }
            // Example: playFile(A) and then playFile(B) before A's assets load leaves curTask
            // holding B, so A's coroutine returns here and only B's player is built.
            if (file != curTask?.file) {
                // 已经切换到其他文件了，丢弃本次结果
                return@launch
            }
            setupExt(ext)

            // A new AnimView replaces the old child on every play. It takes the current scaleType,
            // loop, mute and click listener, with this view as fetcher and listener.
            removeAllViews()
            val animView = AnimView(context).apply {
                a.g = true
                a.o.a?.f = false
                setScaleType(this@CustomAnimView.scaleType)
                setLoop(this@CustomAnimView.loop)
                setMute(this@CustomAnimView.mute)
                setFetchResource(this@CustomAnimView)
                setAnimListener(this@CustomAnimView)
                setOnResourceClickListener(this@CustomAnimView.resourceClickListener)
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(animView, params)
            player = animView

            animView.startPlay(file)
        }
    }

    /**
     * 使用网络地址播放动画资源
     */
    @Synchronized
    fun playUrl(url: String, vararg assets: Keyed) {
        curTask = CurTask(url = url, exts = assets.toList())
        playJob?.cancel()
        if (url.isBlank()) {
            Log.e(TAG, "playNet url isBlank")
            player?.d()
            a()
            return
        }
        // Downloads on the Default dispatcher. On success it calls playFile on the main thread
        // with the same assets, which records a new file-based curTask.
        playJob = MainScope().launch {
            val file = withContext(Dispatchers.Default) {
                downloadFileCoroutine(url, GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT)
            }

            if (file != null && file.exists()) {
                playFile(file, *assets)
            } else {
                Log.e(TAG, "playNet file not exists")
                // A failed or missing download is reported the same way as a missing local file.
                a()
            }
        }
    }

    fun setOnResourceClickListener(listener: OnResourceClickListener?) {
        // Kept so later players get the listener as well as the current one.
        resourceClickListener = listener
        player?.setOnResourceClickListener(listener)
    }

    /**
     * Snapshot of the latest request. Only file is compared in playFile; the other fields just
     * record the request.
     */
    data class CurTask(
        val assets: String? = null,
        val file: File? = null,
        val url: String? = null,
        val exts: List<Keyed>,
    )

    /**
     * Clears the previous animation's lookups before filling them, so keys never carry over
     * between animations. TextLayoutKey entries feed fetchText, AvatarItem entries with a non-null
     * bitmap feed fetchImage, and other assets are ignored.
     */
    private fun setupExt(list: List<Triple<Keyed, String, Bitmap?>>) {
        textSources.clear()
        textPaints.clear()
        bitmapCache.clear()
        list.forEach { triple ->
            val input = triple.first
            if (input is TextLayoutKey) {
                textSources[triple.second] = input
            } else if (input is AvatarItem) {
                triple.third?.let { bitmapCache[triple.second] = it }
            }
        }
    }

    override fun a() {
        animListener?.a()
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        val item = textSources[resource.a]
        // Keys absent from textSources answer null.
        if (item != null) {
            result(item.text)
        } else {
            result(null)
        }
    }

    override fun releaseResource(resources: List<Resource>) {
        for (resource in resources) {
            // Recycles every non-null bitmap among the resources passed in.
            resource.bitmap?.recycle()
        }
    }

    override fun d() {
        animListener?.d()
    }

    override fun fetchImage(
        resource: Resource,
        result: (Bitmap?) -> Unit,
    ) {
        result(bitmapCache[resource.a])
    }

    override fun onVideoConfigReady(config: AnimConfig) = true

    /**
     * Logs before forwarding, so failures are recorded even when no animListener is set.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        Log.e(TAG, "$errorType $errorMsg")
        animListener?.onFailed(errorType, errorMsg)
    }

    override fun h() {
        animListener?.h()
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        animListener?.onVideoRender(frameIndex, config)
    }

}
