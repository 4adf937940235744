/*
 * Shows an image chat message as a fixed 130 by 150 dp cropped thumbnail loaded through
 * GlideAsyncImage, and opens an image preview page when it is tapped. The thumbnail prefers
 * thumbUri, then localUri, then the remote URI, while a tap tries them in the opposite order, so
 * the preview gets the remote URI whenever one exists. A remembered listener forwards Glide's
 * ready and failure callbacks to the remembered glide state and reports oversized decoded images.
 * Disk and memory caching come from rememberCacheConfig and are applied in the request builder.
 */
package agency.recharge.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.blur.decorate
import app.blur.throttledClickDefault
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberGlideState
import app.locator.Services
import app.logging.AppLogger
import app.lifecycle.ActivityTracker
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.im.ImageMessageContent
@Composable
fun ImageMessage(content: ImageMessageContent) {
    // The elvis chain always yields a non-null model; for example, with only remoteUri set,
    // resolveCachedUri supplies that remote URI.
    val painterModel =
        content.thumbUri
            ?: content.localUri
            ?: content.resolveCachedUri()
            ?: ""

    val cacheConfig = rememberCacheConfig()
    val glideState = rememberGlideState()
    val loadOptions = remember(null) { GlideExtension.DEFAULT.copy() }
    // Keyed on glideState, so a new listener object is built only when the state object changes,
    // not on every recomposition.
    val listener =
        remember(glideState) {
            object : DrawableTarget {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The state is updated before returning, so anything reading glideState sees
                    // the loaded resource.
                    glideState.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }

                // Reports images whose decoded size reaches 2 MB (warn) or 10 MB (error)
                override fun notifyChanged(size: Int, model: Any?) {
                    // The thresholds are 10 × 1024 × 1024 and 2 × 1024 × 1024 bytes; a size of
                    // 3,000,000 reports a warn, 12,000,000 reports only an error because of the
                    // else-if, and anything under 2,097,152 reports nothing.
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
                    // Failures are forwarded to glideState as well, which is where the load
                    // failure becomes visible to the rest of the state.
                    glideState.onLoadFailed(e, model, target, isFirstResource)
                    return false
                }
            }
        }

    GlideAsyncImage(
        model = painterModel,
        contentDescription = null,
        modifier =
            Modifier
                .height(150.dp)
                .width(130.dp)
                .clip(RoundedCornerShape(6.dp))
                .throttledClickDefault {
                    // The reverse of the thumbnail order, so the preview gets the remote URI first
                    // and falls back to the local or thumbnail URI.
                    val imageUri =
                        content.resolveCachedUri()
                            ?: content.localUri
                            ?: content.thumbUri
                    if (imageUri != null) {
                        val uriText = imageUri.toString()
                        // When ActivityTracker has no current activity, o0_2.i is passed in its
                        // place.
                        val request =
                            Services.getBinding()
                                .activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "page_image_preview")
                        // If no request is returned for page_image_preview, the tap is ignored
                        // without any message.
                        if (request != null) {
                            // The preview page receives the chosen URI as a string under the key
                            // uri.
                            request.putString("uri", uriText)
                            request.start()
                        }
                    }
                }
                .decorate(),
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
        alpha = 1.0f,
        placeholder = null,
        error = null,
        listener = listener,
        options = loadOptions,
        requestBuilder = { context: Context ->
            com.bumptech.glide.Glide.with(context)
                .asDrawable()
                .diskCacheStrategy(cacheConfig.disk.toGlideDiskCache())
                .skipMemoryCache(!cacheConfig.memory)
                .timeout(0)
        },
    )
}

/**
 * Returns null when there is no remoteUri. Otherwise it returns the remote URI: the media cache is
 * Glide's own, keyed by that URI.
 */
fun ImageMessageContent.resolveCachedUri(): Uri? =
    remoteUri
