/*
 * Function object that calls the stored action each time it is invoked.
 */
package app.room.ui4

class RunAction(
    private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
