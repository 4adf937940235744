/*
 * Provides a shared index callback that does nothing.
 */
package app.tabs

internal object NoOpIntListener : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
