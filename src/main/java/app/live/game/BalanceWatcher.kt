/*
 * Writes the count of each OnlineUserNumEvent, compacted by EventSink.formatCompactNumber, into
 * the host's giftPopupText; invoke and watch run the same collection.
 */
package app.live.game

import keyevent.EventSink
import app.events2.OnlineUserNumEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 余额监听器
 */
class BalanceWatcher(
    private val balanceFlow: Flow<OnlineUserNumEvent>,
    private val host: LiveRoomFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = watch()

    suspend fun watch() {
        // collect suspends until the flow ends, so watch does not return while the flow stays
        // active.
        balanceFlow.collect { balanceNum ->
            host.binding.giftPopupText.text = EventSink.formatCompactNumber(balanceNum.count)
        }
    }
}
