/*
 * Shows a combo button whose state follows gift-send responses. Once onDataRefreshed runs, a
 * coroutine tied to the view lifecycle collects sendGiftRespFlow. For each response it toggles the
 * button's visibility and feeds its count and counter values. The button hides itself when its
 * finish callback fires.
 */
package app.live.gift

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.chat2.ViewComboBinding
import app.di.AppComponents
import app.pagecache.NotifyFlows
import app.room.ui4.RtcInviteClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ComboComponent : BaseFragment<ViewBinding>() {
    private val repository = AppComponents.get().giftRepository()

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ViewComboBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * The binding is cast to ViewComboBinding because createBinding here always inflates that
     * type.
     */
    override fun initViews() {
        (binding as ViewComboBinding).combo.setFinishCallback {
            (binding as ViewComboBinding).combo.visibility = View.GONE
        }
        (binding as ViewComboBinding).combo.setOnClickListener(RtcInviteClickListener(this, 1))
    }

    override fun onDataRefreshed(id: Long, flag: Boolean) {
        val sendGiftRespFlow = NotifyFlows.GiftNotifyFlows.sendGiftRespFlow
        // Each call to onDataRefreshed starts another collector, and each is cancelled when the
        // view lifecycle is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            sendGiftRespFlow.collectLatest {
                (binding as ViewComboBinding).combo.isVisible = it.comboSwitch
                val combo = (binding as ViewComboBinding).combo
                // comboCount receives comboIntervalSecs unchanged. For example, with comboSwitch
                // true and a counter of 3, the next line sets it to 4, and a false switch sets it
                // to 0.
                combo.comboCount.value = it.comboIntervalSecs
                // the combo counter grows while combos are on and resets otherwise
                combo.comboTimestamp.value = if (it.comboSwitch) combo.comboTimestamp.value + 1L else 0L
            }
        }
    }

    /**
     * Combo state comes only from the flow, so view-state refreshes are ignored.
     */
    override fun refreshUI(state: BaseViewState) {
    }
}
