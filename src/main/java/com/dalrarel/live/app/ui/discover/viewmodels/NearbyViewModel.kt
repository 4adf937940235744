/*
 * Holds the nearby-user list for a Compose screen and turns DiscoverState events into page loads,
 * each run in its own coroutine through loadNearbyPage: Refresh resets paging and raises the
 * loading flag first, LoadMore continues from the current page, and Clear empties the list.
 */
package com.dalrarel.live.app.ui.discover.viewmodels

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.Page
import com.live.darling.data.model.nearby.NearUser
import kotlin.coroutines.EmptyCoroutineContext
import nearby.pages.NearbyRepository
import androidx.compose.runtime.snapshots.SnapshotStateList as StateList
import discover.swipe.loadNearbyPage

class NearbyViewModel(val nearbyRepository: NearbyRepository) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Paging cursor, replaced with a fresh Page on Refresh so the next load starts over.
     */
    var page = Page()

    private val _loadingFlow = kotlinx.coroutines.flow.MutableStateFlow(false)
    val loadingFlow = _loadingFlow

    /**
     * A SnapshotStateList, so composables that read it recompose when it changes.
     */
    val nearUsers = StateList<NearUser>()

    override fun handleEvent(viewEvent: ViewEvent) {
        // The cast throws ClassCastException for any ViewEvent that is not a DiscoverState.
        when (viewEvent as DiscoverState) {
            DiscoverState.Refresh.INSTANCE -> {
                page = Page()
                _loadingFlow.value = true
                // Refresh passes true and LoadMore passes false.
                launchWithContext(EmptyCoroutineContext) { loadNearbyPage(true) }
            }

            DiscoverState.LoadMore.INSTANCE -> {
                launchWithContext(EmptyCoroutineContext) { loadNearbyPage(false) }
            }

            DiscoverState.Clear.INSTANCE -> {
                nearUsers.clear()
            }
        }
    }
}
