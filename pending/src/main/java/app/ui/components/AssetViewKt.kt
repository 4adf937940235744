package app.ui.components

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.privilege2.AssetInfo
import com.live.darling.data.model.privilege2.AssetType
import db.ImageTarget
import app.logging.AppLogger
import app.image.blur.CacheConfig
import app.image.blur.rememberImageLoadListener
import app.image.blur.DrawableRequestListener
import app.glide2.ImageLoadOptions

// The height falls back to the width when not given.
@Composable
fun AssetView(
    asset: AssetInfo?,
    width: Int,
    height: Int = width,
    contentScale: ContentScale = ContentScale.Fit
) {
    // A null asset returns before anything is emitted, so the view takes up no space.
    if (asset == null) return

    when (asset.type) {
        AssetType.ASSET_TYPE_MP4 -> {
            // Runs on every update pass, so playUrl is called again with the current URL; clipping
            // the parent keeps the animation inside the view's bounds.
            AndroidView(
                modifier = Modifier.size(width.dp, height.dp),
                factory = { context -> CustomAnimView(context) },
                update = { animView ->
                    (animView.parent as? ViewGroup)?.clipChildren = true
                    animView.playUrl(asset.url)
                }
            )
        }

        // Same pattern as the MP4 branch, but decodes through the SVGA view.
        AssetType.ASSET_TYPE_SVGA -> {
            AndroidView(
                modifier = Modifier.size(width.dp, height.dp),
                factory = { context -> CustomSvgaView(context) },
                update = { svgaView ->
                    (svgaView.parent as? ViewGroup)?.clipChildren = true
                    svgaView.decodeFromUrl(asset.url)
                }
            )
        }

        else -> {
            val url = asset.url
            // Built once for this call site; the request factory below reads its disk and memory
            // settings.
            val requestOptions = remember { CacheConfig() }
            val loadListener = rememberImageLoadListener()
            // With a constant null key, the options copy is made once and kept across
            // recompositions.
            val loadOptions = remember(null) { ImageLoadOptions.Default.copy() }

            // The wrapper is rebuilt only when the remembered load listener changes.
            val listener = remember(loadListener) {
                object : DrawableRequestListener {
                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: ImageTarget<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // Forwards to the shared listener and returns false, so this wrapper never
                        // claims the result.
                        loadListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: ImageTarget<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        loadListener.onLoadFailed(e, model, target, isFirstResource)
                        return false
                    }

                    // Reports decoded images of at least 10 MB as errors and of at least 2 MB as warnings.
                    override fun onSizeReady(size: Int, model: Any) {
                        // 0xA00000 is 10,485,760 bytes (10 × 1024 × 1024). It is checked first, so
                        // a size of 12,000,000 logs only the error, not the warning as well.
                        if (size >= 0xA00000) {
                            val logContent = model
                            val errorMsg = AppLogger.instance.error(
                                tag = "GlideImageSizeOverflow",
                                message = "load $model with warning memory size $size",
                                params = arrayOf("type" to "error")
                            )
                            errorMsg.log(arrayOf("model" to logContent, "size" to size))
                        } else if (size >= 0x200000) {
                            val logContent = model
                            val errorMsg = AppLogger.instance.warn(
                                tag = "GlideImageSizeOverflow",
                                message = "load $model with error memory size $size",
                                params = arrayOf("type" to "warn")
                            )
                            errorMsg.log(arrayOf("model" to logContent, "size" to size))
                        }
                    }
                }
            }

            // The request uses the disk strategy from requestOptions.disk and skips the memory
            // cache when requestOptions.memory is false.
            GlideAsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(width.dp, height.dp),
                contentScale = contentScale,
                alignment = Alignment.Center,
                alpha = 1.0f,
                placeholder = null,
                error = null,
                listener = listener,
                requestOptions = loadOptions,
                requestFactory = { context ->
                    Glide.with(context)
                        .asDrawable()
                        .diskCacheStrategy(requestOptions.disk.toGlideDiskCache())
                        .skipCache(!requestOptions.memory)
                        .withSignatureId(0)
                }
            )
        }
    }
}
