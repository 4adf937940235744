/*
 * Sends a Resume event to the home screen's view model when invoked.
 */
package app.di.fragment

import com.dalrarel.live.app.viewmodel.MainEvent

class RecommendRefreshAction(
    private val screen: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.handleEvent(MainEvent.Resume.INSTANCE)
    }
}
