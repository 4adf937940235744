package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as an image. */
@Composable
fun ImageBox(@DrawableRes id: Int, modifier: Modifier = Modifier, contentDescription: String? = null) =
    Image(painterResource(id), contentDescription, modifier)
