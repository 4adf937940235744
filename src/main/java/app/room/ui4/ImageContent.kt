/*
 * Composable image card for a ComposeBottomSheet. It loads the owner's title through
 * GlideAsyncImage into a rounded 297 by 528 dp frame, cropped and centred, and tapping the frame
 * dismisses the sheet.
 */
package app.room.ui4

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.ui.components.AvatarImageListener
import app.glide2.GlideExtension
import app.blur.throttledClickDefault

class ImageContent(
    private val owner: ComposeBottomSheet) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The owner's title string is passed to GlideAsyncImage as the image source.
        val content: String = owner.title
        val modifier = Modifier
            .clip(RoundedCornerShape(24.52.dp))
            .size(297.dp, 528.dp)
            .throttledClickDefault { owner.dismiss() }
        // A default CacheConfig is built on each recomposition and wrapped in
        // GlideDrawableRequest, so its defaults decide the cache behaviour of the load.
        val cacheConfig = CacheConfig()
        val loadState = rememberGlideState()
        // Keyed on the constant null, so the copied default options are created once and kept
        // while this composable stays in the composition.
        val loadOptions = remember(null) { GlideExtension.DEFAULT.copy() }
        // The listener is rebuilt only when loadState changes, which keeps it tied to the current
        // Glide state.
        val listener = remember(loadState) { AvatarImageListener(loadState) }
        GlideAsyncImage(
            content, null, modifier, ContentScale.Crop, Alignment.Center, 1.0f, null, null, null,
            listener, loadOptions, GlideDrawableRequest(cacheConfig),
        )
    }
}
