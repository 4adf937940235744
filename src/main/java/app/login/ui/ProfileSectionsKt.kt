/*
 * Composables for a profile form. A column holds a nickname field, then description and
 * orientation rows, with 20dp spacers between them. Other pieces supply a section header and a
 * tappable avatar area. The description and orientation rows sit inside ClickableContainer, a 52dp
 * rounded box whose throttled click calls the provider's onClick. Each of these rows shows either
 * a muted 14sp prompt or the current value at 16sp. The providers own both the state and the click
 * handlers; these functions only read state.value and forward taps.
 */
package app.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import com.live.darling.data.model.user.SexualOrientation
import app.helpers.CommonHelper.dpToPxComposable
import app.ui.components.SexualOrientationText
import app.orientation.StyledTextField
import app.ui2.showLabelPrimary
import com.live.darling.R

@Composable
fun DescriptionSection(description: BirthdayProvider) {
    ClickableContainer(onClick = description.onClick) {
        // Only an empty string counts as unset and shows the muted 14sp prompt. Any non-empty
        // value, even whitespace, is shown as it is at 16sp.
        if (description.state.value.isEmpty()) {
            Text(
                text = stringResource(R.string.g6),
                fontSize = 14.sp,
                color = colorResource(R.color.gj),
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp
            )
        } else {
            Text(
                text = description.state.value,
                fontSize = 16.sp,
                color = colorResource(R.color.qx),
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp
            )
        }
    }
}

@Composable
fun ClickableContainer(
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Modifier order matters here. clip comes before background, so the fill stays inside the 12dp
    // corners. The click handler comes before padding, so the whole 52dp box, including its 20dp
    // side insets, responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.ok))
            .throttledClickDefault(onClick)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        content()
    }
}

@Composable
fun OrientationSection(orientation: SexualOrientationProvider) {
    ClickableContainer(onClick = orientation.onClick) {
        // The value is read once, so the unset check and the displayed orientation come from the
        // same value.
        val orientationValue = orientation.state.value
        // NOT_SET and NONE count as unset. In that case a muted 14sp prompt is shown instead of
        // the orientation.
        if (orientationValue == SexualOrientation.SEXUAL_ORIENTATION_NOT_SET || orientationValue == SexualOrientation.SEXUAL_ORIENTATION_NONE) {
            Text(
                text = stringResource(R.string.di),
                fontSize = 14.sp,
                color = colorResource(R.color.gj),
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp,
            )
        } else {
            SexualOrientationText(
                orientation = orientationValue,
                style = TextStyle(
                    fontSize = 16.sp,
                    color = colorResource(R.color.qx),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 19.sp
                )
            )
        }
    }
}

@Composable
fun DropdownField(avatar: AvatarsProvider) {
    // A throttled tap anywhere in this layout calls avatar.onSwitch. ProfileHeaderContent draws
    // the contents inside the ConstraintLayout scope.
    ConstraintLayout(
        modifier = Modifier.throttledClickDefault(avatar.onSwitch)
    ) {
        ProfileHeaderContent(avatar)
    }
}

@Composable
fun ProfileSectionsColumn(
    state: UsernameProvider,
    description: BirthdayProvider,
    orientation: SexualOrientationProvider
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
    ) {
        // The nickname field is bound to state.state and uses the register nickname hint. The
        // trailing lambda is empty, so nothing else runs when the field calls it.
        StyledTextField(state.state, stringResource(id = R.string.register_nickname_hint)) {}
        heightSpacer(20.dp)
        DescriptionSection(description)
        heightSpacer(20.dp)
        OrientationSection(orientation)
    }
}

@Composable
fun SectionHeader() {
    // Uses 16dp side padding, narrower than the 40dp used by ProfileSectionsColumn, so the header
    // is wider than the form fields below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        showLabelPrimary()
        heightSpacer(12.dp)
        Text(
            text = stringResource(R.string.ct),
            color = colorResource(R.color.lz),
            fontSize = dpToPxComposable(14)
        )
    }
}
