/*
 * Function that returns null for any input, including null.
 */
package app.room.ui4

object NullProvider : Function1<Any?,Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
