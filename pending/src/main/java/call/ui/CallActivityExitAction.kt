package call.ui

import com.dalrarel.live.call.ui.CallActivity

class CallActivityExitAction(private val activity: CallActivity) : Function0<Unit> {
    override fun invoke() {
        // Wraps exitCall as a plain Function0 so it can be passed as a callback.
        activity.exitCall()
    }
}
