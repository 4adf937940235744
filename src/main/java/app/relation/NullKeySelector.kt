/*
 * Selector that ignores its argument and always returns null.
 */
package app.relation

object NullKeySelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
