package app.live.game

import app.events.EventSink
import app.events2.OnlineUserNumEvent
import app.util.FlowHelper
import kotlinx.coroutines.flow.Flow

/**
 * 余额监听器
 */
class BalanceWatcher(
    private val balanceFlow: Flow<OnlineUserNumEvent>,
    private val host: CoinBarFragment
) {
    suspend fun watch() {
        // Shows each event's count as the balance text.
        FlowHelper.collect(balanceFlow) { balanceNum ->
            host.binding().amountText.text = EventSink.format(balanceNum.count)
        }
    }
}
