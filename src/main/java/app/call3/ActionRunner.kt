/*
 * Wraps a lambda as a callable object that runs it on invoke.
 */
package app.call3

class ActionRunner(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
