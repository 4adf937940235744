/*
 * Binds a fixed page number to a callback so that it can later run with no arguments.
 */
package app.glide4

class IntCallback(
    private val page: Int,
    private val callback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(page)
    }
}
