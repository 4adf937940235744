/*
 * Shows one image full-screen below a back icon, with a loading indicator or error message until
 * it loads, and lets the user pinch-zoom and pan it. Content stacks the icon over showContent,
 * which keeps a LoadState that the Glide listener built in statefulContent moves to Success or
 * Error. Gesture input writes the activity-level scale and offset, which the image's graphicsLayer
 * reads, so the transform outlives recomposition. Sizes of the container and of the image,
 * captured by onSizeChanged, feed clampOffset so panning stays bounded at the current zoom.
 */
package com.live.darling.design.activity

import android.graphics.drawable.Drawable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.base2.BaseViewState
import app.base2.ComposeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import app.ui.components.ErrorMessage
import app.ui.state.loadingAnimation as LoadingAnimation
import app.glide2.FitContentScale
import app.glide2.GlideExtension
import app.glide2.DrawableTarget
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.ui.components.ContentLayouts
import app.logging.AppLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ImagePreviewActivity : ComposeActivity() {

    /**
     * Zoom factor shared by the gesture handler, the graphicsLayer and clampOffset; as Compose
     * state, each change redraws the layer.
     */
    private val scale = mutableFloatStateOf(1f)

    /**
     * Image translation, changed only by pan gestures and always after clampOffset has limited it.
     */
    private var offset by mutableStateOf(Offset.Companion.Zero)

    @JvmField
    var imageUrl: String? = null
    /**
     * Plain vars rather than state, so new sizes feed clampOffset without causing recomposition.
     */
    private var imageSize = IntSize.Companion.Zero
    private var contentSize = IntSize.Companion.Zero

    override fun initialize() {
        AppLogger.i("ImagePreviewActivity", "onSetupData $imageUrl")
    }

    override fun refreshUI(state: BaseViewState) {

    }

    @Composable
    override fun Content() {
        Box {
            Column(modifier = Modifier.Companion.fillMaxSize().statusBarsPadding()) {
                // The icon's click handler closes the activity.
                ContentLayouts.Icon { finish() }
                showContent()
            }
        }
    }

    @Composable
    private fun showContent() {
        Box(modifier = Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Companion.Center) {
            // Starts at Loading so the spinner shows until a listener callback reports success or
            // failure.
            val loadState = remember { mutableStateOf(LoadState.Loading) }
            statefulContent(onSuccess = { loadState.value = LoadState.Success }, onError = {
                loadState.value = LoadState.Error
            })
            // Success falls into the else branch, leaving only the image visible.
            when (loadState.value) {
                LoadState.Error -> ErrorMessage()
                LoadState.Loading -> LoadingAnimation(size = 58)
                else -> {}
            }
        }
    }

    @Composable
    private fun statefulContent(onSuccess: () -> Unit, onError: () -> Unit) {
        Box(modifier = Modifier.Companion
            .clip(RectangleShape)
            .fillMaxSize()
            .onSizeChanged { size ->
                imageSize = size
                AppLogger.d("StatefulContent", "imageSize $size")
            }
            .pointerInput(Unit) {
                // Each event multiplies the current scale by the zoom step, e.g. 2.5 × 1.5 = 3.75,
                // which is clamped to 3; the centroid and rotation arguments are ignored.
                detectTransformGestures { _, pan, zoom, _ ->
                    // 限制缩放范围（0.5x ~ 3x）
                    scale.floatValue = max(0.5f, min(3f, scale.floatValue * zoom))

                    // 限制平移范围
                    offset = Offset(
                        clampOffset(offset.x + pan.x, contentSize.width, imageSize.width),
                        clampOffset(offset.y + pan.y, contentSize.height, imageSize.height)
                    )
                }
            }) {
            // Both callbacks drop their arguments and only flip the LoadState held by showContent.
            val glideState = rememberGlideState(
                onSuccess = { _, _ -> onSuccess() },
                onError = { _, _ -> onError() }
            )
            val glideConfig = CacheConfig()
            // The default options are copied once and reused on every recomposition.
            val glideOptions = remember { GlideExtension.DEFAULT.copy() }
            // Keyed on glideState, so the listener object is rebuilt only when a new state
            // instance is remembered.
            val targetListener = remember(glideState) {
                object : DrawableTarget {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        glideState.onResourceReady(resource, model, target, dataSource, isFirstResource)
                        // Returning false leaves Glide to deliver the drawable to its target as
                        // usual.
                        return false
                    }

                    // Reports images whose decoded size exceeds the memory thresholds
                    override fun notifyChanged(size: Int, model: Any?) {
                        // 10485760 is 10 MiB and 2097152 is 2 MiB: a size of 3,000,000 is reported
                        // as a warning, 12,000,000 as an error, and anything below 2 MiB is not
                        // reported.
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
                        glideState.onLoadFailed(e, model, target, isFirstResource)
                        return false
                    }
                }
            }
            // The request lambda applies the disk strategy from CacheConfig and bypasses the
            // memory cache when its memory flag is false.
            GlideAsyncImage(
                imageUrl ?: "",
                modifier = Modifier.Companion
                    .align(Alignment.Companion.Center)
                    .graphicsLayer {
                        scaleX = scale.floatValue
                        scaleY = scale.floatValue
                        translationX = offset.x
                        translationY = offset.y
                    }
                    .onSizeChanged { size ->
                        contentSize = size
                        AppLogger.d("StatefulContent", "imageSize $size")
                    },
                contentScale = FitContentScale,
                alignment = Alignment.Companion.Center,
                listener = targetListener,
                options = glideOptions,
                contentDescription = null
            ) { context ->
                Glide.with(context)
                    .asDrawable()
                    .diskCacheStrategy(glideConfig.disk.toGlideDiskCache())
                    .skipMemoryCache(!glideConfig.memory)
                    .timeout(0)
            }
        }
    }

    enum class LoadState {
        Loading, Error, Success
    }

    /**
     * The limit is half the gap between the container and the image scaled by the current zoom,
     * and the sign of value is kept. For example, with a container of 1080, an image of 800 and
     * scale 2, |1080 − 1600| / 2 = 260, so 400 becomes 260 and −400 becomes −260. Because the gap
     * is taken as an absolute value, an image smaller than its container can also move within the
     * spare space.
     */
    private fun clampOffset(value: Float, contentLength: Int, containerLength: Int): Float {
        // 计算最大平移范围（基于缩放后的图片尺寸）
        val distance = abs(value)
        // 限制不超出图片边界（减去图片自身宽高）
        val maxTranslate = abs(containerLength - scale.floatValue * contentLength) / 2f
        return if (distance <= maxTranslate) value else value * maxTranslate / distance
    }
}
