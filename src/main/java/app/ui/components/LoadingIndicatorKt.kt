/*
 * Draws the loading drawable as a square of the given dp size and spins it without end, one full
 * turn each second.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.live.darling.R

@Composable
fun LoadingIndicator(size: Float = 20f) {

    val infiniteTransition = rememberInfiniteTransition(label = "Loading")
    // A linear tween from 0 to 360 degrees over 1000 ms, restarted on each repeat, keeps the speed
    // even and shows no jump, since 360 degrees looks the same as 0.
    val infiniteRotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = LinearEasing)
        ),
        label = "Loading"
    )

    // The null content description marks the image as decorative for accessibility.
    Image(
        painter = painterResource(id = R.drawable.loading),
        contentDescription = null,
        modifier = Modifier
            .size(size = size.dp)
            .rotate(infiniteRotation.value)
    )
}
