/*
 * A single shared callback that ignores its argument and always returns null.
 */
package app.room.ui4

object NullResultLambda2 : (Any?) -> Nothing? {

    override operator fun invoke(p1: Any?): Nothing? = null
}
