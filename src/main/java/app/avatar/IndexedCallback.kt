/*
 * Binds a fixed index to an Int callback, making it a no-argument action.
 */
package app.avatar

internal class IndexedCallback(
    private val callback: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        callback(index)
    }
}
