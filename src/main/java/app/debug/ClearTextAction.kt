/*
 * Click handler that empties the bound text state.
 */
package app.debug

import androidx.compose.runtime.MutableState

internal class ClearTextAction(private val valueState: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        valueState.value = ""
    }
}
