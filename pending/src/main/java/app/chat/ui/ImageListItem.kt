/*
 * Shows one lazy-list cell as a center-cropped, rounded image that Glide loads from the string at
 * the given index of items. The class is itself the item-content function, so an instance can be
 * passed wherever a LazyItemScope.(Int) -> Unit is expected. On each call it builds the modifier
 * and cache settings, gets a remembered Glide state and listener, and hands them all to
 * GlideAsyncImage.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.glide2.GlideExtension
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import com.bumptech.glide.Glide
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage

/**
 * items is read by index with no bounds check, so an index past its end throws
 * IndexOutOfBoundsException.
 */
class ImageListItem(
    private val items: List<String>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(22))
        // CacheConfig is rebuilt with its defaults on every recomposition, and the request
        // transform below reads its disk and memory flags.
        val cacheConfig = CacheConfig()
        val glideState = rememberGlideState()
        // The key null never changes, so the copy of the default extension is made once per
        // composition slot and kept across recompositions.
        val weChatGlideExtension = remember(null) {
            GlideExtension.DEFAULT.copy()
        }
        // The listener is recreated only when the remembered glideState instance changes, so
        // recompositions reuse it.
        val imageListener = remember(glideState) {
            GlideImageListener(glideState)
        }
        // Loading and failure content are left null, and the transform starts each request from
        // Glide.with(context).asDrawable(), applying the disk strategy from cacheConfig.disk.
        GlideAsyncImage(
            model = items[index],
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1.0f,
            loading = null,
            failure = null,
            imageListener = imageListener,
            glideExtension = weChatGlideExtension,
            requestBuilderTransform = { context: Context ->
                Glide.with(context).asDrawable()
                    .diskCacheStrategy(cacheConfig.disk.toGlideDiskCache())
                    .i0(!cacheConfig.memory)
                    .d0(0)
            }
        )
    }
}
