/*
 * Permission-dialog callback for an incoming call: the activity and permission list it receives
 * are not used, and the dialog it shows gets two callbacks that end the call as a callee rejection
 * before the call started.
 */
package call.ui

import app.call.coroutine.CallEndedEvent
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.libs.event.model.call.VideoCallType

class CallFragmentSetupLambda(
    private val fragment: CallingInFragment
) : (androidx.fragment.app.FragmentActivity, List<*>) -> Unit {

    override fun invoke(activity: androidx.fragment.app.FragmentActivity, permissions: List<*>) {
        // Both callbacks dispatch an identical CallEndedEvent, so either dialog outcome ends the
        // call the same way.
        fragment.showPermissionDialog(
            {
                fragment.getCallViewModel().dispatchEvent(
                    CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT, CallEndReason.PRECALL_CALLEE_HANG_UP)
                )
            },
            {
                fragment.getCallViewModel().dispatchEvent(
                    CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT, CallEndReason.PRECALL_CALLEE_HANG_UP)
                )
            }
        )
    }
}
