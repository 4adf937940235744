/*
 * Adds a modifier extension that loads a model through GlideModifierFactory with no
 * transformation, no colour filter and full opacity.
 */
package app.image.blur

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import app.glide2.GlideExtension
import app.glide2.ImageDefaults

/**
 * One instance shared by every glideModifier call; GlideModifierFactory copies it and sets only
 * the transformation.
 */
val defaultConfig = GlideExtension()

fun Modifier.glideModifier(
    model: Any?,
    placeHolder: Int? = null,
    contentScale: ContentScale = ImageDefaults.contentScale,
    cacheEnabled: Boolean = false
): Modifier {
    // composed defers building until composition, where the factory's remember can run. Alignment
    // comes from ImageDefaults.defaultFilter, and cacheEnabled defaults to false, so memory
    // caching is off unless requested.
    return composed { GlideModifierFactory(
        cacheEnabled = cacheEnabled,
        model = model,
        placeholder = placeHolder,
        alignment = ImageDefaults.defaultFilter,
        contentScale = contentScale,
        alpha = 1.0f,
        colorFilter = null,
        transformation = null).invoke(this) }
}
