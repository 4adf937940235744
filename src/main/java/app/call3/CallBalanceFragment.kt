/*
 * Ends the current call when a no-coin notification for its session arrives, and drives a seconds
 * countdown shown in Compose. refreshUI seeds the countdown from CallDurationState or
 * CallIdChanged, clamping negatives to 0. setupViews then lowers it by one each second and sends
 * an exposure event once each time it falls to 60 or below. The ComposeView built in createBinding
 * shows the countdown only for certain calls. Both view models live in the grandparent fragment's
 * store, so other fragments under that grandparent share them.
 */
package app.call3

import android.util.Log
import android.view.ViewGroup
import androidx.compose.material3.o0_2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base2.ViewModelUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.call.CallDataCenter
import app.call.CallLifeController
import app.call.coroutine.CallDurationState
import app.call.coroutine.CallResult
import app.call.coroutine.CallVisibilityState
import app.di.ServiceLocator
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.misc2.EventTracker
import app.ui.binding.RootSwitchBinding
import app.wallet.WalletRepository
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo
import com.live.darling.data.model.localmodel.call.CallDirection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CallBalanceFragment : BaseBindingFragment<ViewBinding>() {

    // 当前 ViewModel
    private val callViewModel by lazy {
        // requireParentFragment throws if this fragment or its parent has no parent, so the first
        // access must come after attachment.
        val owner = requireParentFragment().requireParentFragment()
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[CallViewModel::class.java].also { ViewModelUtils.observeToastState(it, this) }
    }
    private val fakeVideoViewModel by lazy {
        val owner = requireParentFragment().requireParentFragment()
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[FakeVideoCallViewModel::class.java]
    }
    /**
     * Starts at Long.MAX_VALUE, so ticks before the first duration state stay far above 60 and
     * send no exposure event.
     */
    private val countDown = MutableStateFlow(Long.MAX_VALUE)
    // 当前通话实例
    val currentCall = CallDataCenter.instance?.callInfo
    val callConfig = CallDataCenter.instance?.callRoom
    /**
     * Re-armed whenever the countdown is above 60, so the exposure event fires once per drop to 60
     * or below.
     */
    var shouldLogExpose = true

    override fun startObserving() {
        // Creates the call view model before anything else uses it
        callViewModel
        fakeVideoViewModel.dispatchEvent(CallResult.CallResultNone.INSTANCE)
        lifecycleScope.launch {
            NotifyFlows.VideoCallNotifyFlows.callNoCoinFlow
                .collect {
                    AppLogger.instance.log("InsuffientBanlance", "receiveNoCoin event local sid ${currentCall?.sid} event sid ${it.sid}")
                    // Events for other sessions, or any event when there is no current call, are
                    // ignored.
                    if (it.sid == currentCall?.sid) {
                        val myUid = ServiceLocator.getCurrentUserId()
                        val videoCall = currentCall
                        if (it.noEnoughCoinUid == myUid) {
                            //主叫余额不足 和被叫余额不足 event
                            if (videoCall?.callDirection == CallDirection.DIRECTION_OUT) {
                                CallLifeController.onCallEnded(CallEndReason.INCALL_CALLING_NOT_COIN)
                            } else {
                                CallLifeController.onCallEnded(CallEndReason.INCALL_CALLEE_NOT_COIN)
                            }
                        } else {
                            if (videoCall?.callDirection == CallDirection.DIRECTION_OUT) {
                                CallLifeController.onCallEnded(CallEndReason.INCALL_CALLEE_NOT_COIN)
                            } else {
                                CallLifeController.onCallEnded(CallEndReason.INCALL_CALLING_NOT_COIN)
                            }
                        }
                        // Only the user who ran out of coins sees the toast.
                        if (it.noEnoughCoinUid == ServiceLocator.getCurrentUserId()) {
                            androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.ep))
                        }
                    }
                }
        }
    }

    override fun createBinding(container: ViewGroup): ViewBinding {
        val rootView = layoutInflater.inflate(R.layout.g6, container, false)
            ?: throw NullPointerException("rootView")
        // The inflated layout root must be a ComposeView, or this cast throws ClassCastException.
        val composeView = rootView as ComposeView
        val binding = RootSwitchBinding(composeView, composeView, 0)
        composeView.setContent {
            val call = CallDataCenter.instance?.callInfo
            // Reads CallDataCenter live at composition, not the captured currentCall. Nothing is
            // drawn unless callDuration equals the current user id or the room strategy is fake
            // video.
            if (call?.callDuration == ServiceLocator.getCurrentUserId() || isFakeVideo(CallDataCenter.instance?.callRoom?.callStrategy)) {
                renderCountdown(countDown, CallGiftRechargeAction(this@CallBalanceFragment))
            }
        }
        return binding
    }

    override fun setupViews() {
        lifecycleScope.launch {
            // Runs until lifecycleScope is cancelled, which interrupts the delay.
            while (true) {
                // The floor is 0. From 61, one tick gives 60, which fails the next check and
                // passes the one after it, so the event is sent and the flag cleared. Values 59
                // and below send nothing until the countdown is set above 60 again.
                if (countDown.value > 0) {
                    countDown.value = countDown.value - 1
                }
                if (countDown.value > 60) {
                    shouldLogExpose = true
                }
                if (countDown.value <= 60 && shouldLogExpose) {
                    shouldLogExpose = false
                    val balance = WalletRepository.cachedBalance.toString()
                    val videoCallId = currentCall?.sid.orEmpty()
                    val sessionId = currentCall?.sessionId?.toString() ?: ""

                    AppLogger.instance.log(
                        "StatisticUtil",
                        "action:video_insufficient_balance_popup_expose,balance:$balance,video_call_id:$videoCallId,session_id:$sessionId"
                    )
                    val event = EventTracker("video_insufficient_balance_popup_expose")
                    event.put("balance", balance)
                    event.put("video_call_id", videoCallId)
                    event.put("session_id", sessionId)
                    event.priority = 0
                    event.send()
                }
                Log.d("CallBalance", "countDown ${countDown.value}")
                delay(1000)
            }
        }
    }

    override fun refreshUI(state: BaseViewState) {
        if (state is CallDurationState) {
            Log.d("InsuffientBanlance", "balance ${state.duration}")
            // Negative durations become 0, so a duration of -5 shows as 0 seconds.
            val balance = if (state.duration >= 0) {
                state.duration
            } else 0L
            lifecycleScope.launch {
                countDown.value = balance
            }
        } else if (state is CallVisibilityState.CallIdChanged) {
            // The call id is written into the countdown with the same clamp to 0.
            val duration = when {
                state.callId >= 0 -> state.callId
                else -> 0L
            }
            lifecycleScope.launch {
                countDown?.value = duration
            }
        }
    }

}
