/*
 * Gift list sheet that acts as a GiftSendHost, reporting each send request and checking the
 * balance through GiftSendHelper.
 */
package app.call3

import app.gift5.GiftListAdapter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.call3.GiftSendHost.GiftSendHelper
import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel
import com.live.darling.data.model.revenue.SendGiftReq

class CallGiftPanelComponent : BaseBindingSheetFragment<GiftListAdapter>(), GiftSendHost {

    val viewModelFactory = viewModels<CallGiftPanelViewModel>(
        ownerProducer = { this }
    )

    override fun send(req: SendGiftReq): Boolean {
        // Reporting runs before the balance check, so every attempt is reported, including ones
        // the check stops.
        GiftSendHelper.reportGiftSend(req)
        // The result is the negation of ensureBalance, so a true from ensureBalance makes send
        // return false.
        return !GiftSendHelper.ensureBalance(this, req.giftInfo, req.quantity)
    }

    /**
     * Dialogs opened through the host go into this sheet's child fragment manager.
     */
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager
}
