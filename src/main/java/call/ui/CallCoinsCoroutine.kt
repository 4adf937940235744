/*
 * Shows a cost alert dialog in the call activity each time the flow emits a non-null coin config,
 * and skips null emissions. The dialog message embeds the config's videoCoins, and
 * CallActivityExitAction and HangUpCallAction are passed as the two button actions. The dialog is
 * shown under the fragment tag "anchor_cost".
 */
package call.ui

import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import com.live.darling.data.model.config.GetCallCoinsConfigResp
import com.live.darling.design.dialog.ComposeAlertDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallCoinsCoroutine(
    private val flow: Flow<GetCallCoinsConfigResp?>,
    private val activity: CallActivity
) {
    suspend fun collect() {
        flow.collect(CallCoinsCollector(activity))
    }

    class CallCoinsCollector(private val activity: CallActivity) : FlowCollector<GetCallCoinsConfigResp?> {
        override suspend fun emit(value: GetCallCoinsConfigResp?) {
            val activity = activity
            if (value != null) {
                // videoCoins fills the format argument of the message string, so the shown cost
                // follows each emitted config.
                val message = activity.getString(R.string.od, value.videoCoins)
                val subtitle = activity.getString(R.string.ob)
                val left = activity.getString(R.string.t3)
                val right = activity.getString(R.string.eq)
                // A new dialog is built and shown on every non-null emission; nothing here checks
                // whether one is already showing.
                ComposeAlertDialog(
                    message,
                    subtitle,
                    left,
                    right,
                    CallActivityExitAction(activity),
                    HangUpCallAction,
                    null,
                    // the three dismiss flags and both button styles at their defaults
                    0x18700,
                ).show(activity.supportFragmentManager, "anchor_cost")
            }
        }
    }
}
