/*
 * Closes the list sheet fragment when called as a no-argument callback.
 */
package app.room.ui4

class DismissAction(private val fragment: ListSheetFragment) : () -> Unit {
    override fun invoke() = fragment.dismiss()
}
