/*
 * Builds Compose input forms. ShowLabel and ShowFooter both delegate to ShowContainer and differ
 * only in the heading composable they pass. ShowActionRow lays out a code-entry form with a submit
 * button and a send button. Each form keeps its text in a remembered mutable string state and
 * hands that same state to SearchField.SearchInput for editing. On click, the current text is
 * passed to the caller's callback. All three forms use 26 dp horizontal padding.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.ui2.ActionText
import app.ui2.SearchField
import app.ui2.showLabelQuinary
import app.ui2.showLabelSecondary
import app.ui2.showLabelTertiary

object ActionSection {

    @Composable
    fun ShowLabel(onChange: (String) -> Unit) {
        LaunchedEffect(Unit) {
        }
        ShowContainer(
            onChange = onChange,
            content = { showLabelSecondary() }
        )
    }

    @Composable
    fun ShowActionRow(label: String, hint: String, onSubmit: (String) -> Unit, onSend: () -> Unit) {
        LaunchedEffect(Unit) {
        }
        // The state starts empty and survives recomposition. The input and the submit button share
        // this one instance, so the button sees what was typed.
        val otpValue = remember { mutableStateOf("") }
        Column(modifier = Modifier.padding(vertical = 0.dp, horizontal = 26.dp)) {
            showLabelQuinary()
            Spacer(modifier = Modifier.height(6.dp))
            PhoneVerifyComponents.Title()
            ActionText(label = label, phone = hint)
            Spacer(modifier = Modifier.height(24.dp))
            SearchField.SearchInput(otpValue)
            Spacer(modifier = Modifier.height(40.dp))
            // otpValue.value is read when the click happens, not when the form is composed, so
            // onSubmit gets the latest text.
            PhoneVerifyComponents.EnabledIfNotEmpty(otpValue, onClick = { onSubmit(otpValue.value) })
            heightSpacer(16)
            PhoneVerifyComponents.SendCodeButton(onClick = onSend)
        }
    }

    @Composable
    fun ShowContainer(content: @Composable () -> Unit, onChange: (String) -> Unit) {
        Column(modifier = Modifier.padding(vertical = 0.dp, horizontal = 26.dp)) {
            // The state is remembered inside ShowContainer, so each caller's form keeps its own
            // text, starting empty.
            val inputPhone = remember { mutableStateOf("") }
            content()
            heightSpacer(13)
            SearchField.SearchInput(inputPhone)
            heightSpacer(14)
            SearchField.showSearchPlaceholder()
            heightSpacer(40)
            // The button gets the same state as the input, and its click reads inputPhone.value at
            // that moment.
            PhoneVerifyComponents.ValidatedSubmitButton(
                inputPhone = inputPhone,
                onClick = { onChange(inputPhone.value) }
            )
        }
    }

    @Composable
    fun ShowFooter(onChange: (String) -> Unit) {
        LaunchedEffect(Unit) {
        }
        ShowContainer(
            onChange = onChange,
            content = { showLabelTertiary() }
        )
    }
}
