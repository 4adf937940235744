/*
 * A transform that ignores its input and always returns null.
 */
package app.room.ui4

object NullTransform : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
