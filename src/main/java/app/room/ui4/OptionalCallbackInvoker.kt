/*
 * Runs onConfirm when it is present; a null holder or a null callback does nothing.
 */
package app.room.ui4

class OptionalCallbackInvoker(
    private val callbacks: ActionHolder?
) : () -> Unit {

    override operator fun invoke(): Unit {
        callbacks?.onConfirm?.let { it() }
    }
}
