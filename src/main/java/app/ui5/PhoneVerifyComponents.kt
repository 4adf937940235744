package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.blur.throttledClickDefault
import app.ui.components.LoadingButton
import app.ui2.ActionLabel

/** The pieces of the phone login's code and password pages. */
object PhoneVerifyComponents {

    /** The line above the phone number. */
    @Composable
    fun Title() = ActionLabel.actionLabelContent()

    /** The page's next button, enabled while [value] is not empty; [onClick] reads it itself. */
    @Composable
    fun EnabledIfNotEmpty(value: MutableState<String>, onClick: () -> Unit) {
        val enabled = value.value.isNotEmpty()
        LoadingButton(onClick = onClick, enabled = enabled) { LabelComposable(enabled).content(this) }
    }

    /** The password pages' submit button: the same rule on the typed password. */
    @Composable
    fun ValidatedSubmitButton(inputPhone: MutableState<String>, onClick: () -> Unit) =
        EnabledIfNotEmpty(inputPhone, onClick)

    /** The text link under the button (the password page's way to a code). */
    @Composable
    fun SendCodeButton(onClick: () -> Unit) {
        Box(Modifier.throttledClickDefault(onClick)) { ErrorTextSingletons.errorLambda() }
    }
}
