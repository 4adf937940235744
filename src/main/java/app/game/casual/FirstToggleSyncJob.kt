package app.game.casual

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] and checks the first checkbox of [screen] whenever a value is false.
 */
internal suspend fun syncFirstToggle(
    flow: Flow<Boolean>,
    screen: CasualGamePopup,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(FirstToggleCollector(screen))
}
