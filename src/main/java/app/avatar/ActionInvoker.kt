/*
 * Wraps a stored lambda so that invoking this object runs it with no arguments.
 */
package app.avatar

private class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() { action() }
}
