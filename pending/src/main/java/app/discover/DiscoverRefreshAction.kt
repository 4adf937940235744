/*
 * No-argument callback that dispatches a Refresh swipe action to the nearby fragment's view model.
 */
package app.discover

import com.dalrarel.live.app.ui.discover.viewmodels.SwipeAction

class DiscoverRefreshAction(
    private val fragment: NearbyFragment
) : () -> Unit {

    override fun invoke() {
        fragment.getViewModel().dispatch(SwipeAction.Refresh)
    }

}
