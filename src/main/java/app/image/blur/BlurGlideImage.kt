package app.image.blur

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.glide2.GlideExtension
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage

/** A Glide image drawn blurred by [blurConfig] (BlurTransformation); a null config draws it as it is. */
@Composable
fun BlurGlideImage(
    model: Any?,
    contentDescription: String? = null,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    blurConfig: BlurConfig?,
) = GlideAsyncImage(model, contentDescription, modifier, contentScale, alignment,
    options = if (blurConfig == null) GlideExtension.DEFAULT else GlideExtension(bitmapTransformation = BlurTransformation(blurConfig)))
