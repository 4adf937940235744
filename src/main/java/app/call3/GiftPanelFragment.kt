/*
 * Hosts the call page's gift button as a dialog fragment and acts as the host for sending gifts.
 * The binding wraps an SVGA view in a linear layout, and setup wires its click to a listener that
 * receives this fragment. When a gift is sent, it is dropped if the fragment is detached or no
 * call is active. Otherwise an anchor's gift becomes a selection event on the view model, and
 * anyone else's goes through the balance check.
 */
package app.call3

import android.view.ViewGroup
import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel
import account.UserInfoCenter
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.call.coroutine.GiftDialogEvent
import app.call3.GiftSendHost.GiftSendHelper
import com.opensource.svgaplayer.SVGAImageView
import com.live.darling.data.model.revenue.SendGiftReq
import app.ui.binding.SvgaBinding
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.room.ui4.FollowSettingsClickListener
import app.call.CallDataCenter
import com.live.darling.R

class GiftPanelFragment : BaseBindingDialogFragment<SvgaBinding>(), GiftSendHost {

    val viewModel by viewModels<CallGiftPanelViewModel>()

    override fun createBinding(container: ViewGroup): SvgaBinding {
        // The call page's gift button: the gift art until an animation plays.
        val svga = SVGAImageView(requireContext()).apply { setImageResource(R.drawable.ge) }
        // The SVGA view needs a parent so the binding has a root view to return.
        val root = LinearLayout(requireContext()).apply { addView(svga) }
        return SvgaBinding(root, svga)
    }

    override fun refreshUI(state: BaseViewState) {

    }

    override fun startObserving() {

    }

    override fun setupViews() {
        binding.svgaImage.setOnClickListener(FollowSettingsClickListener(this, 2))
    }

    /**
     * Every path returns true except a non-anchor send where ensureBalance reports true, which
     * yields false.
     */
    override fun send(req: SendGiftReq): Boolean {
        if (!isAdded) {
            return true
        }
        // Both a missing data centre instance and a null call info end the send without reporting
        // it.
        CallDataCenter.instance?.callInfo ?: return true
        // An anchor's gift goes out as an invite to the peer, through the view model.
        if (UserInfoCenter.userInfoState.value?.isAnchor == true) {
            // The send is reported before the event is dispatched, in the same way as in the
            // non-anchor path.
            GiftSendHelper.reportGiftSend(req)
            viewModel.dispatchEvent(GiftDialogEvent.GiftSelected(req.giftInfo, req.quantity))
            return true
        }
        GiftSendHelper.reportGiftSend(req)
        return !GiftSendHelper.ensureBalance(this, req.giftInfo, req.quantity)
    }

    /**
     * Dialogs opened by the helper use the child fragment manager, so they live and die with this
     * fragment.
     */
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
