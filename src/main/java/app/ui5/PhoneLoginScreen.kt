/*
 * Lays out the phone login screen as a horizontally padded column: a top element, then the number
 * entry row, then the submit button. The row and the button share one PhoneInputState, so the
 * button's enabled state follows the digits entered above it.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.ui.CountryProvider
import app.ui2.showLabelQuaternary as PhoneLoginTopSpace
import app.phoneui.PhoneInputState

object PhoneLoginScreen {
    @Composable
    fun Render(
        phoneInputState: PhoneInputState,
        countryProvider: CountryProvider,
        onClick: () -> Unit
    ) {
        LaunchedEffect(Unit) {}
        Column(Modifier.padding(horizontal = 26.dp)) {
            PhoneLoginTopSpace()
            Spacer(Modifier.height(52.dp))
            CountryCodeField(state = phoneInputState, provider = countryProvider)
            Spacer(Modifier.height(40.dp))
            // onClick is wired only to this button, which can be pressed only while enabled.
            PhoneInputField(
                state = phoneInputState,
                onClick = onClick
            )

        }
    }
}
