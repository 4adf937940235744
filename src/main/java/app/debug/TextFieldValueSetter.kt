/*
 * Public setter callback that replaces the bound state with the given text.
 */
package app.debug

import androidx.compose.runtime.MutableState

class TextFieldValueSetter(private val valueState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
