/*
 * Calls onProfile on the stored callbacks, then invokes the function it returns.
 */
package app.avatar

private class FirstCallbackInvoker(
    private val callbacks: ActionCallbacks
) : () -> Unit {
    override fun invoke() { callbacks.onProfile()() }
}
