/*
 * Draws one gift row in Compose: the gift's icon loaded through Glide, a fixed small image, and
 * the count rendered by a classic Android view embedded with AndroidView. The icon load passes its
 * success and failure into a remembered load state and logs oversized images through AppLogger.
 * The request builder applies the disk and memory settings of a CacheConfig. The count view is
 * built once by the AndroidView factory, and later recompositions only refresh its number.
 */
package app.room.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.design.view.PicNumView
import app.glide2.GlideExtension as GlideOptions
import app.glide2.DrawableTarget
import app.image.blur.CacheConfig as GlideConfig
import app.image.blur.rememberGlideState as rememberImageLoadState
import app.logging.AppLogger
import app.blur.fixedSpacer as HorizontalSpacer
import analytics.DimensionUtils.dpToPx

/**
 * Renders a gift's icon followed by a count drawn with [PicNumView].
 *
 * @param giftInfo gift metadata
 * @param count number shown by the digit view
 * @param width size of the icon
 */
@Composable
fun GiftItem(
    giftInfo: GiftInfo?,
    count: Int,
    width: Dp
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A missing gift, assets object or icon all fall back to an empty string, so the image is
        // still composed with a model.
        val icon: String = giftInfo?.assets?.icon ?: ""
        // Built anew on every recomposition; requestBuilder reads its settings, and because
        // skipMemoryCache receives the negation of memory, a memory value of true keeps memory
        // caching on.
        val glideConfig: GlideConfig = GlideConfig()
        val loadState = rememberImageLoadState()
        // The constant null key means the options copy is made once and kept while this composable
        // stays in composition; the only change from DEFAULT is that logging is switched off.
        val options: GlideOptions = remember(null) { GlideOptions.DEFAULT.copy(enableLog = false) }
        // Keyed on loadState, so a new listener object is built only when rememberGlideState hands
        // back a different state instance.
        val listener = remember(loadState) {
            object : DrawableTarget {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Both load callbacks pass their arguments unchanged to loadState and return
                    // false rather than deciding the outcome themselves.
                    loadState.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }

                /**
                 * Sizes below the warning threshold report nothing; for example a size of 3000000
                 * takes the warn branch and 11000000 the error branch, each reporting the model
                 * and the size.
                 */
                override fun notifyChanged(size: Int, model: Any?) {
                    // Reports images of at least 10 MiB as "error" and of at least 2 MiB as "warn"
                    if (size >= 10485760) {
                        AppLogger.report(
                            "GlideImageSizeOverflow",
                            "load $model with error memory size $size",
                            mapOf("type" to "error", "model" to model, "size" to size)
                        )
                    } else if (size >= 2097152) {
                        AppLogger.report(
                            "GlideImageSizeOverflow",
                            "load $model with warning memory size $size",
                            mapOf("type" to "warn", "model" to model, "size" to size)
                        )
                    }
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    loadState.onLoadFailed(e, model, target, isFirstResource)
                    return false
                }
            }
        }
        // requestBuilder starts a drawable request for the given context, with the disk strategy
        // mapped from glideConfig and the memory cache skipped when glideConfig.memory is false.
        GlideAsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.size(width),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1.0f,
            placeholder = null,
            error = null,
            listener = listener,
            options = options,
            requestBuilder = { context: Context ->
                com.bumptech.glide.Glide.with(context).asDrawable()
                    .diskCacheStrategy(glideConfig.disk.toGlideDiskCache())
                    .skipMemoryCache(!glideConfig.memory)
                    .placeholder(0)
            }
        )
        HorizontalSpacer(4.dp)
        Image(
            painter = painterResource(R.drawable.qs),
            contentDescription = null,
            modifier = Modifier.size(12.dp, 18.dp)
        )
        HorizontalSpacer(4.dp)
        // factory runs when the view is first created, setting up the digit drawables plus a 1 dp
        // value converted to whole pixels; update runs on later recompositions and only pushes the
        // new count, so the drawable setup is not repeated while both paths keep the shown number
        // current.
        AndroidView(
            factory = { context: Context ->
                val picNumView: PicNumView = PicNumView(context, null)
                picNumView.setDigits(
                    dpToPx(1).toInt(),
                    R.drawable.eq,
                    R.drawable.jg,
                    R.drawable.uv,
                    R.drawable.b2,
                    R.drawable.f6,
                    R.drawable.c0,
                    R.drawable.id,
                    R.drawable.z1,
                    R.drawable.m0,
                    R.drawable.gj
                )
                picNumView.setText(count)
                picNumView
            },
            modifier = Modifier.height(18.dp),
            update = { picNumView: PicNumView ->
                picNumView.setText(count)
            }
        )
    }
}
