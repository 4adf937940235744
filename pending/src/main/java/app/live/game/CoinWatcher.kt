package app.live.game

import app.events.EventSink
import app.chat4.TimeObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 金币监听器
 */
class CoinWatcher(
    private val coinFlow: Flow<TimeObject<Long>>,
    private val host: CoinBarFragment
) {
    
    suspend fun watch() {
        coinFlow.collect(CoinCollector(host))
    }
    
    private class CoinCollector(
        private val host: CoinBarFragment
    ) : FlowCollector<TimeObject<Long>> {
        /**
         * Writes the same amountText as BalanceWatcher, so on a shared host the latest emission
         * from either wins.
         */
        override suspend fun emit(bs: TimeObject<Long>) {
            host.binding().amountText.text = EventSink.format(bs.data)
        }
    }
}
