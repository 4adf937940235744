/*
 * Debug panel for trying blur settings on the current user's avatar. Two sliders store radius and
 * repeat fractions in shared float states. A button hands those states, together with the image
 * state, to ComputeSizeAction. The avatar below is redrawn with a BlurTransformation built from
 * whatever BlurConfig the image state currently holds, or with no blur when it is null.
 */
package app.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.image.blur.BlurConfig
import app.image.blur.BlurTransformation
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.glide2.GlideExtension
import app.ui.components.AvatarImageListener
import app.ui.components.GlideRequestFactory
import app.ui.components.LabelComposables
import app.user.locals.UserInfoProvider
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage

@Composable
internal fun BlurTestContent(
    radiusState: MutableFloatState,
    repeatState: MutableFloatState,
    imageState: MutableState<BlurConfig?>,
) {
    Column(modifier = Modifier.padding(10.dp)) {
        Text(text = "Test Blur")
        heightSpacer(space = 10f)
        // The slider uses its default 0 to 1 range with 24 intermediate stops. It stores the raw
        // fraction, not the radius.
        Slider(value = radiusState.floatValue, onValueChange = { radiusState.floatValue = it }, steps = 24)
        // Maps the fraction to the displayed value: 0 gives 1, 0.5 gives 13, and 1 gives 25.
        val radius = (radiusState.floatValue * 24 + 1).toInt()
        val text = "Radius:$radius"
        Text(text = text)
        heightSpacer(space = 10f)
        Slider(value = (repeatState.floatValue), onValueChange = { repeatState.floatValue = it }, steps = 24, )
        Text(text = "Repeat:${(repeatState.floatValue * 24 + 1).toInt()}")
        heightSpacer(space = 10f)

        LabelComposables.MediumLabel(
            text = "Blur Test",
            onClick = ComputeSizeAction(radiusState, repeatState, imageState))
        // The URL is empty when there is no current user or the user has no avatar.
        val url = UserInfoProvider.currentUserInfo()?.avatar?.url.orEmpty()
        val blurConfig = imageState.value
        // Keyed on the config, so the options are rebuilt only when it changes. A null config
        // leaves bitmapTransformation null.
        val transformations =
            remember(blurConfig) { GlideExtension.DEFAULT.copy(bitmapTransformation = blurConfig?.let { BlurTransformation(it) }) }
        val state = rememberGlideState()
        GlideAsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            listener = AvatarImageListener(state),
            options = transformations,
            requestBuilder = GlideRequestFactory(
                CacheConfig(
                ),
            ),
        )
    }
}
