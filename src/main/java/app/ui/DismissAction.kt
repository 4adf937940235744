/*
 * Click handler that only closes the given invite code dialog fragment.
 */
package app.ui

class DismissAction(private val fragment: InviteCodeDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
