/*
 * Shows a drawable that fills its parent and is scaled to cover it, with any overflow cropped.
 * There is no content description, so accessibility services skip it.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.live.darling.R

@Composable
fun showPlaceholderIcon() {
    Image(
        painter = painterResource(id = R.drawable.xn),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
