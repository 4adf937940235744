package app.image.blur

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.glide2.GlideExtension
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage

/** A Glide image drawn blurred by [blurConfig] (BlurTransformation). */
@Composable
fun BlurGlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    alignment: Alignment,
    blurConfig: BlurConfig,
) = GlideAsyncImage(model, contentDescription, modifier, contentScale, alignment,
    options = GlideExtension(bitmapTransformation = BlurTransformation(blurConfig)))
