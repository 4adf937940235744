/*
 * Calls onCopyUid on the stored callbacks, then invokes the returned function.
 */
package app.avatar

private class ThirdCallbackInvoker(
    private val callbacks: ActionCallbacks
) : () -> Unit {
    override fun invoke() { callbacks.onCopyUid()() }
}
