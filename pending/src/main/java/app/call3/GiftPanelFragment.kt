package app.call3

import android.view.ViewGroup
import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel
import com.google.android.gms.internal.location.c_2
import com.live.darling.data.model.revenue.SendGiftReq
import app.call.coroutine.GiftPanelAction
import app.ui.binding.SvgaBinding
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.room.ui4.FollowSettingsClickListener
import app.call.CallDataCenter

class GiftPanelFragment : BaseBindingDialogFragment<SvgaBinding>(), GiftSendHost {

    val viewModel by viewModels<CallGiftPanelViewModel>()

    override fun createBinding(container: ViewGroup): SvgaBinding {
        return SvgaBinding.inflate(layoutInflater, container, false)
    }

    override fun refreshUI(state: BaseViewState) {

    }

    override fun startObserving() {

    }

    override fun setupViews() {
        binding.svgaView.setOnClickListener(FollowSettingsClickListener(this, 2))
    }

    /**
     * Returns true when the request is handled here or dropped. Only the last path can return
     * false, inverting handleSendGift's result.
     */
    override fun onSendGiftRequest(req: SendGiftReq): Boolean {
        // A detached fragment drops the request but still reports it handled.
        if (!isAdded) {
            return true
        }
        // With no current session the request is dropped and reported handled.
        val session = CallDataCenter.instance?.currentSession() ?: return true
        if (c_2.p(session)) {
            // onGiftSending runs before sending on both paths.
            onGiftSending(req)
            // This path sends through the view model and always reports handled.
            viewModel.dispatch(GiftPanelAction.SendGift(req.giftInfo, req.quantity))
            return true
        }
        onGiftSending(req)
        return !handleSendGift(req.giftInfo, req.quantity)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
