/*
 * Shows a drawable resource by id through GlideAsyncImage, with GlideRequestBuilder supplying a
 * plain drawable request for each context.
 */
package app.image.blur

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage

@Composable
fun GlideResourceImage(
    resId: Int,
    modifier: Modifier = Modifier,
    label: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1.0f
) {
    // label becomes the content description; the defaults are crop scaling, centre alignment and
    // full opacity.
    GlideAsyncImage(
        model = resId,
        contentDescription = label,
        modifier = modifier,
        contentScale = contentScale,
        alignment = alignment,
        alpha = alpha,
        requestBuilder = GlideRequestBuilder,
    )
}
