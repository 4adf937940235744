/*
 * Reports a "back" click to the dialog first, then closes its screen.
 */
package app.home

class BackClickAction(private val page: UserProfileDialog) : () -> Unit {
    override fun invoke() {
        page.reportButtonClick("back")
        page.closeScreen()
    }
}
