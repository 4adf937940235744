package app.image.blur

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.glide2.GlideExtension
import app.glide2.ImageTransformation
import com.dalrarel.basic.ui.compose.image.glide.GlideImageContent

class GlideModifierFactory(
    private val cacheEnabled: Boolean,
    private val model: Any?,
    private val placeholder: Int?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val transformation: ImageTransformation?
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        p2: Int
    ): Modifier {
        // The group key must stay constant and be closed by endReplaceableGroup before every
        // return.
        composer.startReplaceableGroup(1693959981)

        // The config is remembered and rebuilt only when cacheEnabled changes
        val changed = composer.changed(cacheEnabled)
        var remembered = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first composition always builds a
        // config.
        if (changed || remembered === Composer.Empty) {
            // Copying defaultConfig keeps its shared listener and changes only the cache flag.
            remembered = defaultConfig.copy(cacheEnabled = cacheEnabled)
            composer.updateRememberedValue(remembered)
        }
        // The cast holds because this slot only ever stores a GlideExtension.
        val config = remembered as GlideExtension

        val result = androidx.compose.ui.c_2.b(
            modifier,
            GlideImageContent(
                model = model,
                placeholder = placeholder,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                config = config,
                transformation = transformation,
                loader = GlideWithContext
            )
        )
        composer.endReplaceableGroup()

        return result
    }
}
