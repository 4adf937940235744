/*
 * Hosts a video call screen. preprepareCall either requests call permissions first or calls
 * setupCallFragment at once, depending on the call direction and match type. setupCallFragment
 * then reuses or recreates the process-wide CallDataCenter, depending on the call source. It
 * copies the incoming call fields into that center's callInfo and installs a CallHostFragment in
 * the container. enterCallInfo must be assigned before these methods run, and call exit is
 * reported on destroy.
 */
package com.dalrarel.live.call.ui

import app.base2.ViewModelLazy

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.call.coroutine.CallEvent
import app.call.CallDataCenter
import app.call.CallLifeController
import call.ui.CallHostFragment
import call.ui.CallPermissionResultHandler
import call.ui.HiltCallActivity
import task.LoadCoinsEvent
import com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
import com.live.darling.R
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import app.ui.binding.FragmentHostBinding
import app.logging.AppLogger
import app.call.dialog.requestCallPermissions
import kotlin.random.Random

class CallActivity : HiltCallActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Activity-scoped view model, used here only to dispatch the coin-loading event.
     */
    val viewModel by ViewModelLazy(
        { this },
        AchorChargeInfoViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    var enterCallInfo: EnterCallInfo? = null

    override fun preprepareCall() {
        enterCallInfo?.user?.let { viewModel.dispatchEvent(LoadCoinsEvent(it.uid)) }
        // Outgoing calls, and queue matches outside the fake-match scene, go through the
        // permission request first. Everything else, including a null enterCallInfo, sets up the
        // fragment at once.
        if (enterCallInfo?.callDirection == CallDirection.DIRECTION_OUT ||
            (enterCallInfo?.videoMatchType == VideoMatchType.VIDEO_MATCH_TYPE_QUEUE &&
                    enterCallInfo?.scene != VideoCallScene.VIDEO_CALL_FAKE_MATCH)
        ) {
            requestCallPermissions(
                this,
                null,
                CallPermissionResultHandler(this)
            )
        } else {
            setupCallFragment()
        }
    }

    fun onCallEvent(event: CallEvent) {
    }

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        val view = layoutInflater.inflate(R.layout.xy, parent, false)
        // The layout must contain the k5 container, or this fails fast and names the missing
        // resource.
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.k5)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.k5))
            )
        return FragmentHostBinding(view as FrameLayout, fragmentContainer)
    }


    fun setupCallFragment() {
        val currentEnterCallInfo = this.enterCallInfo
        // For the three match-related sources, the existing CallDataCenter and its stored view
        // models are kept. Any other source clears the store before replacing the instance.
        if (currentEnterCallInfo?.videoCallSource == VideoCallSource.CALL_FROM_MATCH_JOIN_CHANNEL ||
            currentEnterCallInfo?.videoCallSource == VideoCallSource.CALL_FROM_MATCH_PLAY_VIDEO ||
            currentEnterCallInfo?.videoCallSource == VideoCallSource.CALL_FROM_MATCHING_FLOAT_WINDOW) {

        } else {
            AppLogger.log("CallDataCenter", "create call data")
            CallDataCenter.viewModelStore.clear()
            CallDataCenter.instance = CallDataCenter()
        }
        CallDataCenter.instance?.callInfo?.let {
            // This block runs only when a callInfo exists, and enterCallInfo must then be non-null
            // or the !! throws.
            it.callDirection = currentEnterCallInfo!!.callDirection
            it.callScene = currentEnterCallInfo.scene
            it.matchType = currentEnterCallInfo.videoMatchType
            it.callSource = currentEnterCallInfo.videoCallSource
            it.callAnswerTime = currentEnterCallInfo.videoGetOrPayCoin
            // A sid that is already held, for example by a reused data center, is never
            // overwritten.
            if (!currentEnterCallInfo.sid.isNullOrEmpty() && it.sid.isEmpty()) {
                it.sid = this.enterCallInfo?.sid ?: ""
            }
            // Without a cid, a session id is built from a random int and the current millis, e.g.
            // 42_1000.
            if (this.enterCallInfo?.cid?.isNotEmpty() == true) {
                it.sessionId = this.enterCallInfo?.cid ?: ""
            } else {
                it.sessionId = "${Random.Default.nextInt()}_${System.currentTimeMillis()}"
            }
            if (currentEnterCallInfo.user != null) {
                it.peerUser = currentEnterCallInfo.user
            }
        }
        // State loss is allowed so that the replace still commits if the activity state was
        // already saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            val coin = enterCallInfo?.videoGetOrPayCoin
            val arguments = Bundle()
            // key_coin is left out of the arguments when the coin is null.
            if (coin != null) {
                arguments.putLong("key_coin", coin.toLong())
            }
            val fragment: Fragment = CallHostFragment()
            fragment.arguments = arguments
            // The cast holds because createViewBinding always returns a FragmentHostBinding.
            replace(
                (this@CallActivity.binding as FragmentHostBinding).fragmentContainer.id,
                fragment
            )
        }
    }

    override fun onDestroy() {
        Log.d("CallActivity", "onDestroy")
        // Exit is signalled before the superclass teardown runs.
        CallLifeController.notifyExitCall()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置 FLAG_SECURE，阻止截屏和录屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Keeps the display awake for as long as the call screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
