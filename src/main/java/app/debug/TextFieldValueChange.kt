/*
 * Text-field change callback that writes each new string into the bound state.
 */
package app.debug

import androidx.compose.runtime.MutableState

private class TextFieldValueChange(private val valueState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        valueState.value = it
    }
}
