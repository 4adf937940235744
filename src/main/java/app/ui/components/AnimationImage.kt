/*
 * Hosts an animated image view inside Compose, creating it once and handing it the current
 * resource on every update.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.live.darling.data.model.common.AnimationResource
import com.live.darling.design.view.NetAnimationImageView

@Composable
fun AnimationImage(
    animationResource: AnimationResource?,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = {
            NetAnimationImageView(context = it)
        },
        modifier = modifier,
        onReset = {
            it.setResource(animationResource)
        },
        update = {
            it.setResource(animationResource)
        },
        onRelease = {}
    )
}
