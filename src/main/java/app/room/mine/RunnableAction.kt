/*
 * Wraps a function so that calling this object simply runs it.
 */
package app.room.mine

class RunnableAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
