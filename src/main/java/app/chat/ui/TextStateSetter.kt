/*
 * Writes each new string into textState, replacing the old value, for use as a value-change
 * callback.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState

/** Text state setter implementation. */
class TextStateSetter(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
