/*
 * Suspending block that collects a Boolean flow for the settings activity, adding or removing
 * activity.logoutDialogState in activity.easterEggItems to match each emitted value.
 */
package app.avatar

import com.dalrarel.live.app.ui.me.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFlowCollector(
    private val flow: Flow<Boolean>,
    private val activity: SettingsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(ToggleCollector())
    }

    /**
     * Declared inner so each emission can reach the outer activity.
     */
    private inner class ToggleCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                activity.easterEggItems.add(activity.logoutDialogState)
            } else {
                activity.easterEggItems.remove(activity.logoutDialogState)
            }
        }
    }
}
