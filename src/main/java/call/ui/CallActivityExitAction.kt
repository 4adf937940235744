package call.ui

import com.dalrarel.live.call.ui.CallActivity

class CallActivityExitAction(private val activity: CallActivity) : Function0<Unit> {
    override fun invoke() {
        // Confirming the cost goes on into the call: wraps setupCallFragment as a plain Function0.
        activity.setupCallFragment()
    }
}
