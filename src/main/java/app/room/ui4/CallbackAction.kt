/*
 * Function object whose invoke simply calls the stored onClick callback.
 */
package app.room.ui4

class CallbackAction(
    private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
