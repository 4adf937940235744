/*
 * Loads an animation from an assets path, a URL or a local file and plays it in this view. Each
 * entry point records a CurTask naming its source and cancels the running load; a URL is
 * downloaded on the IO dispatcher, then goes through decodeFromFile. Decoding reports to a
 * callback that calls launchLoad with a check that curTask still names the same source, so results
 * of superseded requests are dropped.
 */
package com.dalrarel.basic.ui.anim

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.c_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.anim.preload.Keyed
import app.anim.preload.downloadSpecialEffect
import app.anim.preload.loadSvga
import xy.j_2
import xy.p_2

class CustomSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * Only one of assets, url and path is set per task; exts is a fresh list holding the keyed
     * items passed with the request.
     */
    data class CurTask(val assets: String? = null, val url: String? = null, val path: String? = null, val exts: List<Keyed>)

    /**
     * Counterpart of AssetCallback for local files: the decoded item plays only while curTask's
     * path still equals this path.
     */
    class FileCallback(
        private val onLoaded: () -> Unit,
        private val reversed: Boolean,
        private val view: CustomSvgaView,
        private val assets: Array<out Keyed>,
        private val path: String,
        private val file: File,
        private val onFailure: () -> Unit
    ) : c_2.b_2 {

        override fun a(item: p_2) {
            onLoaded()
            item.f = if (reversed) 0F else 1F
            view.launchLoad(item, *assets) {
                view.curTask?.path == path
            }
        }

        override fun onError() {
            Log.e(view.TAG, "decodeFromFile(${file.name}) onError")
            onFailure()
        }
    }

    private val parser by lazy { c_2(context) }
    @Volatile
    private var preloadJob: Job? = null
    /**
     * Each decode entry point overwrites it for a non-blank source, and the callbacks' checks
     * compare against it.
     */
    var curTask: CurTask? = null
    @Volatile
    private var loadJob: Job? = null
    val TAG = "CustomSvgaView"

    init {
        clearsAfterDetached = true
    }

    fun decodeFromAssets(
        assetPath: String,
        reversed: Boolean = true,
        assets: Array<Keyed> = emptyArray(),
        onLoaded: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        // A blank path returns with curTask and the running load left unchanged, and neither
        // callback fires.
        assetPath.takeIf { !it.isBlank() }?.let { notNullAssetPath ->
            curTask = CurTask(assets = notNullAssetPath, exts = mutableListOf<Keyed>().apply {
                addAll(assets)
            })
            loadJob?.cancel()
            val callback = AssetCallback(onLoaded, reversed, this, assets, notNullAssetPath, onFailure)
            // The parser only decodes once it holds a context
            if (parser.a != null) {
                // Decoding from assets reads the asset as a stream keyed by its assets path.
                c_2.e.execute {
                    // Open failures become null, so a missing asset reports through onError rather
                    // than throwing on the executor thread.
                    val stream = runCatching { parser.a!!.assets.open(notNullAssetPath) }.getOrNull()
                    if (stream == null) callback.onError()
                    else j_2(parser, stream, SVGACache.b("file:///assets/$notNullAssetPath"), callback, true, null).run()
                }
            }
        }
    }

    fun decodeFromUrl(
        url: String,
        reversed: Boolean = true,
        assets: Array<Keyed> = emptyArray(),
        onLoaded: () -> Unit = {},
        onFailure: () -> Unit = {},
    ) {
        url.takeIf { !it.isBlank() }?.let { notNullUrl ->
            curTask = CurTask(url = notNullUrl, exts = mutableListOf<Keyed>().apply {
                addAll(assets)
            })
            loadJob?.cancel()
            // Cancelling the earlier download stops an older URL from decoding after this one.
            preloadJob?.cancel()
            preloadJob = MainScope().launch {
                val file = withContext(Dispatchers.IO) { downloadSpecialEffect(notNullUrl, 0L) }
                // When the job was cancelled during the download, neither branch runs, so
                // cancellation drops the result without calling onFailure.
                if (file != null && isActive) {
                    // decodeFromAssets and decodeFromFile replace curTask without cancelling this
                    // job, so the URL is compared again before decoding.
                    if (curTask?.url == notNullUrl) {
                        decodeFromFile(file.path, reversed, *assets, onLoaded = onLoaded, onFailure = onFailure)
                    }
                } else if (isActive) {
                    onFailure()
                }
            }
        }
    }

    fun decodeFromFile(path: String, reversed: Boolean, vararg assets: Keyed, onLoaded: () -> Unit, onFailure: () -> Unit) {
        if (path.isBlank()) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }
        curTask = CurTask(path = path, exts = mutableListOf<Keyed>().apply {
            addAll(assets)
        })
        loadJob?.cancel()
        val stream = file.inputStream()
        // The key string uses only the file name, so it does not distinguish directories.
        val cacheKey = SVGACache.b("file:///svga/${file.name}")
        val callback = FileCallback(onLoaded, reversed, this, assets, path, file, onFailure)
        // The parser only decodes once it holds a context
        if (parser.a != null) {
            c_2.e.execute(j_2(parser, stream, cacheKey, callback, false, null))
        }
    }

    // Plays the decoded item as long as it still belongs to the current task
    fun launchLoad(item: p_2, vararg exts: Keyed, onCheck: () -> Boolean) {
        // Cancelling before the check means a stale item still stops the current playback even
        // though it then isn't launched.
        loadJob?.cancel()
        if (onCheck()) {
            loadJob = MainScope().launch {
                // The item plays with its dynamic entity: the keyed images and texts loaded into it.
                loadSvga(item, this@CustomSvgaView, arrayOf(*exts), onCheck)
            }
        }
    }
}
