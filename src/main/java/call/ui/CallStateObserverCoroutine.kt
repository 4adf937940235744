/*
 * Feeds every flow event to a CallStateFlowCollector for the fragment, suspending until the
 * collection ends.
 */
package call.ui

import app.event.VideoCallInfo
import kotlinx.coroutines.flow.Flow

class CallStateObserverCoroutine(
    private val flow: Flow<VideoCallInfo>,
    private val activity: CallHostFragment
) {
    suspend fun run() {
        flow.collect(CallStateFlowCollector(activity))
    }
}
