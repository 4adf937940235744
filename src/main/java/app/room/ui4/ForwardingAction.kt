/*
 * Wraps a no-argument action and runs it unchanged on each call.
 */
package app.room.ui4

class ForwardingAction(
    private val action: () -> Unit
) : () -> Unit {

    override operator fun invoke() = action()
}
