package call.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import app.base2.ViewModelUtils.viewModels
import app.call.CallDataCenter
import app.call.coroutine.CallEndedEvent
import app.call.coroutine.PendingCallAction
import app.call.dialog.requestCallPermissions
import app.config.call.CallTimeoutConfig
import app.ui.binding.CallViewBinding
import com.bumptech.glide.Glide
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.libs.event.model.call.VideoCallType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The incoming-call page CallHostFragment shows for a call to this user (and a fake match): the caller's picture under a
 * title naming the caller and the coins a minute earns, a countdown of [waitTimeoutSeconds] after which the call ends
 * as a callee timeout, and the decline ([cancelCall]) and answer (VideoCallSceneClickListener) buttons (the callee
 * side of VideoCallWaitingFragment).
 */
class CallingInFragment : Fragment() {
    companion object {
        /** How the page was entered, reported when the invite page is left (CallHostFragment). */
        @JvmField var enterReason: String = ""
    }

    /** The call's coins, from the "key_coin" argument. */
    var incomeCoins = 0L
    val waitTimeoutSeconds: Int = CallTimeoutConfig.calleeTimeoutInSec
    /** The running countdown; cancelling it stops the timeout. */
    var collectJob: Job? = null
    private val viewModel: CallViewModel by viewModels({ requireParentFragment() })
    val chargeGuideViewModel: CallShowChargeGuideViewModel by viewModels()
    /** The title (CallTopBarContent) and the parts of it drawn highlighted. */
    val textState = mutableStateOf("")
    val highlightsState = mutableStateOf(listOf<String>())
    val enterTimeMillis = SystemClock.elapsedRealtime()
    var sceneReported = false

    /** The call: its peer, scene and sid, as the call screen set them. */
    val callInfo get() = CallDataCenter.instance?.callInfo
    /** The fake video a guide call plays (the match it joins). */
    val matchInfo get() = CallDataCenter.instance?.callStats

    fun getCallViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incomeCoins = arguments?.getLong("key_coin", 0L) ?: 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.calling_in, container, false)
        val binding = CallViewBinding.bind(root.findViewById<View>(R.id.calling_in_video)!!)
        val nickname = callInfo?.peerUser?.nickname ?: ""
        textState.value = getString(R.string.calling_in_title, nickname, incomeCoins)
        highlightsState.value = listOf(nickname, incomeCoins.toString())
        root.findViewById<ComposeView>(R.id.calling_in_title)!!.setContent { CallTopBarContent(this)() }
        val countdownView = root.findViewById<TextView>(R.id.calling_in_countdown)!!
        collectJob = lifecycle.coroutineScope.launch { countdown(countdownView, waitTimeoutSeconds, this@CallingInFragment) }
        root.findViewById<View>(R.id.calling_in_decline)!!.setOnClickListener { cancelCall() }
        root.findViewById<View>(R.id.calling_in_answer)!!.setOnClickListener(VideoCallSceneClickListener(this, binding))
        return root
    }

    fun handleTimeout() {
        viewModel.dispatchEvent(CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_TIMEOUT, CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT))
    }

    fun cancelCall() {
        collectJob?.cancel()
        viewModel.dispatchEvent(CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT, CallEndReason.PRECALL_CALLEE_HANG_UP))
    }

    /** The answer: the camera and microphone asked for; granted, the call starts on the caller's sid. */
    fun requestPermissions() {
        requestCallPermissions(requireActivity(), null) { result ->
            if (result.accessAll) {
                collectJob?.cancel()
                viewModel.dispatchEvent(PendingCallAction())
            }
        }
    }

    /** Shows the caller's picture in place of the answer button while the call connects. */
    fun revealContent(binding: CallViewBinding) {
        val peer = callInfo?.peerUser
        Glide.with(this).load(peer?.albumFirstImage() ?: peer?.avatar?.url).into(binding.coverImage)
        binding.root.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.calling_in_answer)!!.visibility = View.GONE
    }

    /** The camera and microphone's rationale: its cancel ends the call's session first. */
    fun showPermissionDialog(onCancel: () -> Unit, onConfirm: () -> Unit) {
        ComposeAlertDialog(getString(R.string.k22), getString(R.string.f4), getString(R.string.mjj), getString(R.string.eq),
            RequireActivityThenRun(this, onCancel), onConfirm, null, 0x18700).show(childFragmentManager, "permission")
    }
}
