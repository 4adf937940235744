/*
 * Lays out the new-user profile form in Compose: Form fills the screen, stacks the field sections
 * from the top and pins a next button to the bottom edge. Each field's state and callbacks arrive
 * bundled in the provider data classes, and Providers passes them to SectionHeader, DropdownField
 * and ProfileSectionsColumn in a fixed vertical order. Whether the button is enabled is worked out
 * again on each recomposition from the username and birthday states, so the form keeps no separate
 * validity flag. Button wraps LabelComposables.DisabledBox and switches its label colour with the
 * same enabled value.
 */
package app.login.ui

import app.helpers.CommonHelper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.blur.densitySpacer
import app.blur.heightSpacer
import app.ui.components.LabelComposables
import app.ui.components.ViewPointerModifier
import app.ui.components.WindowInsetsEffectLambda
import app.ui2.showPlaceholderIcon
import com.live.darling.R
import androidx.compose.ui.text.font.FontWeight

object UserInfoScreen {

    @Composable
    fun Form(
        avatars: AvatarsProvider,
        username: UsernameProvider,
        birthday: BirthdayProvider,
        sexualOrientation: SexualOrientationProvider,
        onNext: () -> Unit,
    ) {
        // The outer Box lets the bottom button overlay the form column rather than follow it in
        // the layout flow.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .ViewPointerModifier()
                .WindowInsetsEffectLambda(),
        ) {
            showPlaceholderIcon()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                densitySpacer()
                heightSpacer(48.dp)
                Providers(
                    avatars = avatars,
                    username = username,
                    birthday = birthday,
                    sexualOrientation = sexualOrientation,
                )
            }

            // Side padding of 26.dp and bottom padding of 22.dp keep the button away from the
            // screen edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 26.dp, end = 26.dp, bottom = 22.dp)
                    .align(Alignment.BottomCenter),
            ) {
                // Both texts must be non-empty; for example, username "a" with birthday "" keeps
                // the button disabled. Avatar and orientation are not checked.
                val nextEnabled = username.state.value.isNotEmpty() &&
                        birthday.state.value.isNotEmpty()
                Button(
                    enabled = nextEnabled,
                    onClick = onNext,
                )
            }
        }
    }

    @Composable
    fun Providers(
        avatars: AvatarsProvider,
        username: UsernameProvider,
        birthday: BirthdayProvider,
        sexualOrientation: SexualOrientationProvider,
    ) {
        // Children are centred horizontally here, while the outer column in Form aligns them to
        // the start.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            heightSpacer(12.dp)
            SectionHeader()
            heightSpacer(38.dp)
            DropdownField(
                avatar = avatars,
            )
            heightSpacer(20.dp)
            ProfileSectionsColumn(
                state = username,
                description = birthday,
                orientation = sexualOrientation,
            )
        }
    }

    @Composable
    fun Button(
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        LabelComposables.DisabledBox(
            enabled = enabled,
            onClick = onClick,
        ) {
            val buttonText = stringResource(id = R.string.lk)
            val buttonFontSize = CommonHelper.dpToPxComposable(18f)
            // The label colour follows enabled, so the text changes colour resource together with
            // the button's state.
            Text(
                text = buttonText,
                color = colorResource(
                    id = if (enabled) R.color.qx else R.color.xrr,
                ),
                fontSize = buttonFontSize,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W700,
                textAlign = TextAlign.Center,
            )
        }
    }
}
