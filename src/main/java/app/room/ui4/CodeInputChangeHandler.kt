/*
 * Forwards each edited code to onSelect when present and marks it valid only at exactly four
 * characters, e.g. "123" gives false.
 */
package app.room.ui4

import androidx.compose.runtime.MutableState

internal class CodeInputChangeHandler(
    private val callbacks: ActionHolder?,
    private val validState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        callbacks?.onSelect?.invoke(text)
        validState.value = text.length == 4
    }
}
