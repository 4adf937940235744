/*
 * Holding a lock on the control view, clears the container's dismissed flag and then calls
 * bindPending on the control view.
 */
package app.broadcast

import com.live.darling.design.view.broadcastview.BroadcastViewControlView

class ViewHideAction(
    private val controlView: BroadcastViewControlView,
    private val container: BroadcastContainer
) : Function0<Unit> {

    override fun invoke() {
        synchronized(controlView) {
            container.dismissed = false
            controlView.bindPending()
        }
    }
}
