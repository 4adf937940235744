/*
 * Builds the shared layout of the picker sheets: a panel with rounded top corners and a drag
 * handle, and a centred picker area. In that area the picker draws over a 48dp highlight band and
 * under fading gradients. A button below the picker area calls onDismiss. Caption and Divider are
 * small styled helpers: a fixed-width text and a translucent rounded bar.
 */
package app.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.helpers.CommonHelper
import app.ui.components.LabelComposables
import com.live.darling.R

/**
 * Children of the inner Box draw in order: highlight band first, then the picker, then the fade
 * overlays on top.
 */
@Composable
internal fun PickerSheet(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // clip comes before background so the background is drawn with rounded corners; padding comes
    // after, so the background also covers the side padding.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.tg))
            .padding(horizontal = 26.dp),
    ) {
        // Drag handle
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp)
                .width(39.dp)
                .height(4.dp)
                .background(colorResource(R.color.f5), RoundedCornerShape(2.dp))
        )
        // Centre alignment places the highlight band in the vertical middle of the picker area.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Drawn before content so it sits behind the picker items.
            Divider(48f)
            content()
            // Fading overlays at the top and bottom of the picker
            val colors = listOf(colorResource(R.color.nj), colorResource(R.color.m2))
            // Top fade, 96dp tall; the bottom overlay uses the same colours reversed, so the two
            // fades mirror each other.
            Box(
                modifier = Modifier
                    .background(Brush.verticalGradient(colors))
                    .fillMaxWidth()
                    .height(96.dp)
                    .align(Alignment.TopCenter)
            )
            Box(
                modifier = Modifier
                    .background(Brush.verticalGradient(colors.reversed()))
                    .fillMaxWidth()
                    .height(96.dp)
                    .align(Alignment.BottomCenter)
            )
        }
        // 12dp gap between the picker area and the button.
        heightSpacer(12f)
        // The button is the only dismiss path defined here; its label comes from PickerSingletons.
        LabelComposables.DisabledBox(
            onClick = onDismiss,
            content = PickerSingletons.labelContent,
        )
        // 20dp bottom margin under the button.
        heightSpacer(20f)
    }
}

/**
 * width is taken as dp, for example 80f gives an 80dp-wide text.
 */
@Composable
fun Caption(text: String, width: Float) {
    Text(
        text = text,
        modifier = Modifier.width(width.dp),
        fontSize = CommonHelper.dpToPxComposable(18),
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.z0),
    )
}

/**
 * Full-width bar of the given height in dp, with 8dp rounded corners, in the av colour at half
 * opacity.
 */
@Composable
fun Divider(height: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.av).copy(alpha = 0.5f))
    )
}
