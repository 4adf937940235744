package call.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base2.ViewModelUtils.viewModels
import app.call.coroutine.CallEndedEvent
import app.config.call.CallTimeoutConfig
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.libs.event.model.call.VideoCallType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The incoming-call page CallFragment2 shows for a fake match: it waits [waitTimeoutSeconds] for an
 * answer and then ends the call as a callee timeout, or as a reject on [cancelCall] (the callee
 * side of VideoCallWaitingFragment). Its view is not in the tree; only what its callers use is here.
 */
class CallingInFragment : Fragment() {
    companion object {
        /** How the page was entered, reported when the invite page is left (CallFragment2). */
        var enterReason: String = ""
    }

    /** The call's coins, from the "key_coin" argument. */
    var incomeCoins = 0L
    val waitTimeoutSeconds: Int = CallTimeoutConfig.calleeTimeoutInSec
    /** The running countdown; cancelling it stops the timeout. */
    var collectJob: Job? = null
    private val viewModel: CallViewModel by viewModels({ requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incomeCoins = arguments?.getLong("key_coin", 0L) ?: 0L
        collectJob = lifecycleScope.launch { CountdownDelayJob() }
    }

    fun handleTimeout() {
        viewModel.dispatchEvent(CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_TIMEOUT, CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT))
    }

    fun cancelCall() {
        collectJob?.cancel()
        viewModel.dispatchEvent(CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT, CallEndReason.PRECALL_CALLEE_HANG_UP))
    }
}
