/*
 * Mapper that ignores its argument and always returns null.
 */
package app.room.ui5

object NullMapper : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return null
    }
}
