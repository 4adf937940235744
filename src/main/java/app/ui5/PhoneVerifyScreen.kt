/*
 * Register and reset show the same code page and differ only in the PhoneVerifyBusiness value,
 * which is used only when a resend is tapped. Everything else comes from PhoneLoginActions: the
 * current session code, the check and edit callbacks, and the cooldown count. The page reads the
 * cooldown while it composes, so it redraws on each tick.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.helpers.CommonHelper
import app.phoneui.PhoneLoginActions
import app.ui.components.CodeInputField
import app.ui2.ActionText
import app.ui2.showLabel
import app.blur.throttledClickDefault
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.res.stringResource
import com.live.darling.R
import com.live.darling.data.model.login.PhoneVerifyBusiness

/**
 * The code page of the phone login: the number the code went to, the code field (checked once
 * all digits are in) and the resend link, counting down while a resend is not allowed.
 */
object PhoneVerifyScreen {

    @Composable
    fun RegisterScreen(countryCode: String, phoneInput: String, actions: PhoneLoginActions) =
        CodePage(countryCode, phoneInput, actions, PhoneVerifyBusiness.Register)

    @Composable
    fun ResetScreen(countryCode: String, phoneInput: String, actions: PhoneLoginActions) =
        CodePage(countryCode, phoneInput, actions, PhoneVerifyBusiness.Reset)

    /**
     * Both public screens land here, so a layout change affects register and reset alike.
     */
    @Composable
    private fun CodePage(countryCode: String, phoneInput: String, actions: PhoneLoginActions, business: PhoneVerifyBusiness) {
        Column(modifier = Modifier.padding(horizontal = 26.dp)) {
            showLabel(R.string.phone_code_title)
            heightSpacer(6)
            PhoneVerifyComponents.Title()
            ActionText(label = countryCode, phone = phoneInput)
            heightSpacer(24)
            CodeInputField(6, actions.sessionCode(), actions.onCheckCode, SolidColor(colorResource(R.color.ji)), { actions.onCodeEdit() }, {})
            heightSpacer(16)
            // Reading intValue here ties the countdown text and the link to the cooldown. For
            // example, at 42 the text reads "42s" and no link is shown; at 0 the text is empty and
            // the link appears.
            val seconds = actions.cooldown.intValue
            Text(
                text = if (seconds > 0) "${seconds}s" else "",
                color = colorResource(R.color.gj),
                fontSize = CommonHelper.dpToPxComposable(14)
            )
            // Only a count of exactly 0 shows the link, so a negative count shows neither the
            // countdown nor the link; the click is throttled so a quick double tap does not send
            // twice.
            if (seconds == 0) Box(Modifier.throttledClickDefault { actions.onSendCode(business) }) {
                Text(stringResource(R.string.phone_code_resend), color = colorResource(R.color.gj), fontSize = CommonHelper.dpToPxComposable(14))
            }
        }
    }
}
