package app.di.fragment

import com.dalrarel.live.app.viewmodel.MainEvent

/**
 * Sends a Pause event to the home screen's view model when invoked.
 */
class RecommendOpenPageAction(
    private val screen: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.handleEvent(MainEvent.Pause.INSTANCE)
    }
}
