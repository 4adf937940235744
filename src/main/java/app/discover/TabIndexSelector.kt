/*
 * Collects a title flow into a TabTitlesCollector and suspends until the flow completes or is
 * cancelled.
 */
package app.discover

import kotlinx.coroutines.flow.Flow

class TabIndexSelector(
    private val fragment: DiscoverGuideFragment
) {

    suspend fun select(
        flow: Flow<String>
    ) {
        flow.collect(TabTitlesCollector(fragment))
    }

}
