package app.live.gift

import kotlinx.coroutines.flow.Flow

/** Calls [BottomBarComponent.syncMicState] for the host on each value of the flow. */
internal class FollowStateCollector(
    private val flow: Flow<@JvmSuppressWildcards Boolean>,
    private val host: BottomBarComponent,
) {

    /**
     * Every emission triggers a sync, whether the value is true or false; the value itself is
     * ignored.
     */
    suspend fun collectFollowState() {
        flow.collect { BottomBarComponent.syncMicState(host) }
    }
}
