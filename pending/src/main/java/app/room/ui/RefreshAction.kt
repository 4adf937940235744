/*
 * Invoking this no-argument callback calls finishGiftAnimation on the screen it was built with.
 */
package app.room.ui

class RefreshAction(
    private val screen: GiftAnimationView,
) : () -> Unit {
    override fun invoke() {
        screen.finishGiftAnimation()
    }
}
