/*
 * Turns image parameters into a modifier by building a GlideImageContent and applying it to the
 * incoming modifier. Each call makes a cache config whose memory flag follows cacheEnabled, wraps
 * it in a GlideRequestFactory kept across recompositions, and copies the shared default extension
 * with only the transformation replaced. It must run inside composition because it uses remember.
 */
package app.image.blur

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.glide4.GlideRequestFactory
import com.bumptech.glide.load.Transformation
import com.dalrarel.basic.ui.compose.image.glide.GlideImageContent

class GlideModifierFactory(
    private val cacheEnabled: Boolean,
    private val model: Any?,
    private val placeholder: Int?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val transformation: Transformation<Bitmap>?
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The request factory is remembered and rebuilt only when cacheEnabled changes; without
        // it the memory cache is skipped.
        val requestBuilder = remember(cacheEnabled) { GlideRequestFactory(CacheConfig(memory = cacheEnabled)) }
        return GlideImageContent(
            model = model,
            sizeOverride = placeholder,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            extension = defaultConfig.copy(bitmapTransformation = transformation),
            loaderFactory = null,
            requestBuilderProvider = requestBuilder
        ).invoke(modifier)
    }
}
