/*
 * Hosts the call screen by building its binding, checking each required child view and adding the
 * call content, gift panel, gift effect and balance fragments once. The hang-up icon and the back
 * press both open one confirmation dialog. On confirm, a fake call ends through the player and
 * CallLifeController, while a real call sends a CallEndedEvent to the view model it shares with
 * the parent fragment. Call info and room come lazily from the CallDataCenter singleton, so a null
 * instance at first access caches null for the fragment's life.
 */
package call.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.material3.o0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.ui.binding.IconBinding
import app.call.coroutine.CallEndedEvent
import app.call.CallDataCenter
import app.call.CallLifeController
import app.call3.CallBalanceFragment
import app.call3.CallFragment as CallContentFragment
import app.call3.CallGiftEffectComponent
import app.call3.CallGiftPanelComponent
import app.call3.GiftPanelFragment
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.dalrarel.live.call.viewmodel.FakeCallEndReason
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.libs.event.model.call.VideoCallType
import fragmentfactory.CallLauncher
import fragmentfactory.FragmentCompositeFactory
import app.logging.AppLogger
import app.player.PlayerHolder
import androidx.viewbinding.ViewBindings

class CallFragment : CallControlFragment<IconBinding>() {
    val callConfig by lazy { CallDataCenter.instance?.callInfo }
    val callState by lazy { CallDataCenter.instance?.callRoom }

    // The view model is shared with the parent fragment
    val callViewModel: CallViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun setupViews() {
        super.setupViews()

        // The icon acts as the hang-up button, so a tap asks for confirmation before ending
        // anything.
        binding.icon.setOnClickListener {
            showEndCallDialog()
        }
    }

    // Inflates the layout, fails when a required child view is missing and adds the child fragments
    override fun createBinding(container: ViewGroup): IconBinding {
        val view = layoutInflater.inflate(R.layout.d4, container, false)
        // The first missing view in this fixed order gives the error ID, and else is reached only
        // when all six are present.
        val missingId = when {
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.wn) == null -> R.id.wn
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.st) == null -> R.id.st
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.w6) == null -> R.id.w6
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.sv) == null -> R.id.sv
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dn) == null -> R.id.dn
            ViewBindings.findChildViewById<Guideline>(view, R.id.vq) == null -> R.id.vq
            else -> {
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.vh)
                if (icon != null) {
                    val binding = IconBinding(view as ConstraintLayout, icon)
                    // Checking R.id.wn stops a recreated fragment, whose child manager already
                    // restores its earlier children, from adding a second set.
                    if (childFragmentManager.findFragmentById(R.id.wn) == null) childFragmentManager.commit {
                        setReorderingAllowed(true)
                        add(R.id.wn, CallContentFragment())
                        add(R.id.st, GiftPanelFragment())
                        add(R.id.dn, CallGiftPanelComponent())
                        add(R.id.w6, CallGiftEffectComponent())
                        add(R.id.sv, CallBalanceFragment())
                    }
                    return binding
                }
                // Reaching here means only the icon is missing, so its ID is reported.
                R.id.vh
            }
        }
        // Turning the numeric ID into its resource name makes the exception message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * This runs once when the companion is first initialized, and any earlier registration
         * under call_launcher makes it throw instead of being replaced.
         */
        init {
            val factories = FragmentCompositeFactory.factories
            if (factories.containsKey("call_launcher")) {
                throw IllegalArgumentException("Repeated key")
            }
            factories["call_launcher"] = CallLauncher
        }
    }

    fun onBackPressed() {
        showEndCallDialog()
    }

    fun showEndCallDialog() {
        ComposeAlertDialog(
            "",
            "${o0_2.i.getString(R.string.df)}",
            "${o0_2.i.getString(R.string.t6)}",
            "${o0_2.i.getString(R.string.eq)}",
            {
                // A fake call ends locally after the player is released, and no event reaches the
                // view model.
                if (isFakeVideo(callState?.callStrategy)) {
                    PlayerHolder.getInstance().release()
                    CallLifeController.endFakeCall(FakeCallEndReason.USER_HANG_UP)
                } else {
                    // The user hangs up a real call
                    AppLogger.d("CallFragment", "endRealCall by User")
                    val callDirection = callConfig?.callDirection
                    // An incoming call maps to the callee hang-up pair, while an outgoing call or
                    // a null config falls through to the caller pair.
                    val (videocallType, callEndReason) = if (callDirection == CallDirection.DIRECTION_IN) Pair(
                        VideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP, CallEndReason.INCALL_CALLEE_HANG_UP
                    ) else Pair(VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP, CallEndReason.INCALL_CALLING_HANG_UP)
                    callViewModel.dispatchEvent(CallEndedEvent(videocallType, callEndReason))
                }
            },
            null,
            null,
            // the three dismiss flags and both button styles at their defaults
            0x18700,
        ).show(childFragmentManager, "close_dialog")
    }

    /**
     * State updates are ignored here, and the fragment acts only through its click and back
     * handlers.
     */
    override fun refreshUI(state: BaseViewState) {

    }

}
