/*
 * Calls onWallet on the stored callbacks, then invokes the returned function.
 */
package app.avatar

private class SecondCallbackInvoker(
    private val callbacks: ActionCallbacks
) : () -> Unit {
    override fun invoke() { callbacks.onWallet()() }
}
