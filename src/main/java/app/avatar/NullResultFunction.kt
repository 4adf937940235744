/*
 * A one-argument function that maps every input, including null, to null.
 */
package app.avatar

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(x: Any?): Any? = null
}
