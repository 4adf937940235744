/*
 * Singleton zero-argument function value whose invocation does nothing.
 */
package wallet.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
