/*
 * Shows the data of each TimeObject<Long> from the flow in the host fragment's giftPopupText,
 * formatted by EventSink.formatCompactNumber. Both invoke and watch start the same collection
 * through the nested CoinCollector.
 */
package app.live.game

import keyevent.EventSink
import app.chat4.TimeObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 金币监听器
 */
class CoinWatcher(
    private val coinFlow: Flow<TimeObject<Long>>,
    private val host: LiveRoomFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = watch()
    
    suspend fun watch() {
        coinFlow.collect(CoinCollector(host))
    }
    
    private class CoinCollector(
        private val host: LiveRoomFragment
    ) : FlowCollector<TimeObject<Long>> {
        override suspend fun emit(bs: TimeObject<Long>) {
            // Each emission replaces the text, so only the latest value stays on screen.
            host.binding.giftPopupText.text = EventSink.formatCompactNumber(bs.data)
        }
    }
}
