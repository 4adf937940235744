/*
 * Singleton one-argument function value that returns null for any input.
 */
package wallet.ui

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
