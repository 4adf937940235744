/*
 * Passes each progress value unchanged to callbacks.onValueChange.
 */
package app.webview

import input.ValueChangeHolder

internal class ProgressCallbackAdapter(
    private val callbacks: ValueChangeHolder
) : (Int) -> Unit {
    override fun invoke(progress: Int) = callbacks.onValueChange.invoke(progress)

}
