/*
 * Stops matching on the MatchFragment each time the collected flow emits true, and ignores false
 * values.
 */
package call.ui

import kotlinx.coroutines.flow.FlowCollector

class CallStateCollector(
    private val fragment: MatchFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.stopMatching()
        }
    }
}
