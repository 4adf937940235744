/*
 * Handles a gift choice from the call panel. A null gift opens the gift dialog through the panel's
 * view model and, when a call is active, reports a panel show for the peer. A non-null gift
 * dispatches a send event with the quantity.
 */
package app.call3

import androidx.compose.material3.o0_2
import app.call.CallDataCenter
import app.call.coroutine.GiftDialogEvent
import com.live.darling.data.model.revenue.GiftInfo

internal class GiftSendHandler(
    private val panel: CallGiftPanelComponent
) : Function2<GiftInfo?, Int, Unit> {

    override fun invoke(info: GiftInfo?, quantity: Int) {
        if (info == null) {
            panel.viewModelFactory.value.dispatchEvent(
                GiftDialogEvent.GiftShowDialog(panel.childFragmentManager, "video_call_invite")
            )
            val call = CallDataCenter.instance?.callInfo
            // With no current call the dialog event is still dispatched, but the report is
            // skipped.
            call?.let {
                val targetUid = it.peerUser?.uid.toString()
                o0_2.reportGiftPanelShow(targetUid, null, "video_call", null)
            }
            // Returning here keeps a null gift from reaching the send event below.
            return
        }

        panel.viewModelFactory.value.dispatchEvent(
            GiftDialogEvent.GiftSend(info, quantity, panel.childFragmentManager)
        )
    }
}
