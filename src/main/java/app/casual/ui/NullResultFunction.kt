/*
 * Ignores its argument and always returns null.
 */
package app.casual.ui

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(player: Any?): Any? {
        return null
    }
}
