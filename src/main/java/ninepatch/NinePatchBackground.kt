package ninepatch

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.blur.glideModifier

/**
 * Draws the nine-patch image at [url] behind the node, stretched to its bounds ([placeholder] until
 * it loads). The Glide node swaps its painter when the image arrives, so [crossFade] adds no fade.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.ninePatchBackground(url: String?, placeholder: Int, crossFade: Boolean = true): Modifier =
    glideModifier(url, placeholder, ContentScale.FillBounds, cacheEnabled = true)
