/*
 * Adapts a PlayerPanelRefreshTarget into a plain () -> Unit callback, so that invoking it calls
 * refresh().
 */
package app.room.ui4

internal class RefreshAction(
    private val view: PlayerPanelRefreshTarget,
) : () -> Unit {
    override operator fun invoke() {
        view.refresh()
    }
}
