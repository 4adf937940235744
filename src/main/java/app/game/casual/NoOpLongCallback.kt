/*
 * A Long callback that ignores its argument and does nothing.
 */
package app.game.casual

object NoOpLongCallback : (Long) -> Unit {
    override fun invoke(ignored: Long) = Unit
}
