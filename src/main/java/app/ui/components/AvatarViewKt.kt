/*
 * Renders an avatar inside a ConstraintLayout: a Glide-loaded image clipped to the shape and
 * centered, optional asset and animation overlays at full dpSize, and a status dot pinned to the
 * image's bottom-end corner. The listener wraps the Glide state callback so oversized loads are
 * reported, and the request builder takes its cache settings from CacheConfig.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.common.AnimationResource
import com.live.darling.data.model.privilege2.AssetInfo
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.R
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.glide2.GlideExtension

@Composable
fun AvatarView(
    url: String,
    dpSize: Int,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    isHistory: Boolean = false,
    animationInfo: AnimationResource? = null,
    hostInfo: AssetInfo? = null,
    rubActive: Boolean = false,
    onlineStatus: OnlineStatus = OnlineStatus.ONLINE_STATUS_NONE,
    statusDotSize: Int = 8,
    statusDotOffset: Int = 2
) {

    // The image shrinks when the animation or asset overlay is shown
    val size = (if (isHistory || rubActive) dpSize / 1.6 else dpSize.toDouble()).toInt()

    ConstraintLayout(
        modifier = modifier,
    ) {
        // The image reference is what the badge constraints link to, so the dot follows the image
        // rather than the parent.
        val (image, statusDot) = createRefs()

        // A new CacheConfig and GlideRequestFactory are built on every recomposition, unlike the
        // options and listener, which are remembered.
        val cacheConfig = CacheConfig()
        val callback = rememberGlideState()
        val loadOptions = remember(null) { GlideExtension.DEFAULT }
        // Keyed on callback, so a new listener is built only when rememberGlideState returns a
        // different callback.
        val imageListener = remember(callback) { AvatarImageListener(callback) }

        // This uses the shrunk size, so dpSize 40 with isHistory gives 40 / 1.6 = 25 dp, while the
        // overlays below keep 40 dp.
        GlideAsyncImage(
            url,
            null,
            Modifier
                .size(size.dp)
                .clip(shape)
                .constrainAs(image, AvatarConstraints),
            ContentScale.Crop,
            Alignment.Center,
            1.0f,
            error = 2131230992,
            listener = imageListener,
            options = loadOptions,
            requestBuilder = GlideRequestFactory(cacheConfig),
        )


        if (rubActive) {

            AssetView(
                hostInfo,
                dpSize,
            )
        }

        if (isHistory) {
            AnimationImage(
                animationInfo, Modifier.size(dpSize.dp)
            )
        }

        // Draw online status dot
        val statusColor = when (onlineStatus) {
            // Only ONLINE and BUSY get a color; any other status maps to null, and no dot is
            // drawn.
            OnlineStatus.ONLINE_STATUS_ONLINE -> colorResource(R.color.hy)
            OnlineStatus.ONLINE_STATUS_BUSY -> colorResource(R.color.g2)
            else -> null
        }

        if (statusColor != null) {
            // Remembered on the image reference, dot size and offset, so the constraints are
            // rebuilt only when one of these changes. statusDotSize is used as the end margin,
            // while the Box is always 10 dp.
            val badgeConstraints = remember(image, statusDotSize, statusDotOffset) {
                AvatarBadgeConstraints(image, statusDotSize, statusDotOffset)
            }
            Box(
                modifier = Modifier
                    .constrainAs(statusDot, badgeConstraints)
                    .size(10.dp)
                    .background(statusColor, shape = CircleShape)
                    .border(1.dp, colorResource(R.color.xrr), shape = CircleShape)
            )
        }
    }
}
