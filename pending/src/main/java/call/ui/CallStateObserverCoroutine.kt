package call.ui

import app.event.VideoCallInfo

class CallStateObserverCoroutine(
    private val flow: u20.e_2<VideoCallInfo>,
    private val activity: CallFragment2
) {
    suspend fun run() {
        // Each value from the flow is passed to a collector bound to this fragment.
        flow.f(CallStateFlowCollector(activity))
    }
}
