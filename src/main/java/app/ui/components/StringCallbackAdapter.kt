package app.ui.components

/**
 * Calls the wrapped callback with an empty string.
 */
class StringCallbackAdapter(private val callback: (String) -> Unit) : () -> Unit {
    /**
     * Whatever triggers this call, the callback only ever receives the empty string.
     */
    override fun invoke() = callback("")
}
