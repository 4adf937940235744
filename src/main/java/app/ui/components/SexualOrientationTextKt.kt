/*
 * Shows a user's sexual orientation as text. It uses a context-based localized label by default,
 * or the plain text when localized is false. It draws nothing when the chosen string is blank.
 */
package app.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.live.darling.data.model.user.SexualOrientation
import mapper.OrientationLabels

@Composable
fun SexualOrientationText(
    orientation: SexualOrientation,
    modifier: Modifier = Modifier,
    localized: Boolean = true,
    style: TextStyle = LocalTextStyle.current
) {
    val orientationTxt: String =
        if (localized) {
            OrientationLabels.getOrientationLabel(LocalContext.current, orientation, true)
        } else {
            OrientationLabels.getOrientationText(orientation)
        }
    // A blank label emits no Text at all, so no empty node takes up layout space.
    if (!orientationTxt.isBlank()) {
        Text(text = orientationTxt, modifier = modifier, style = style)
    }
}
