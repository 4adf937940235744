package app.room.ui4

/** Forwards the call to the wrapped action. */
class InvokeAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Each call runs the wrapped action once, and its exceptions reach the caller unchanged.
        action()
    }
}
