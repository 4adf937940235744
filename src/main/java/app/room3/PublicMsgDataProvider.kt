/*
 * Collects incoming room messages into a pending list and publishes them in throttled batches.
 * onMessage filters messages by strategy, dispatchMessage fans out multi-receiver single gifts and
 * schedules a flush, and insertMessage merges gift combos so each combo key keeps only its highest
 * count. The flush timing state in lastFlushTime and flushPending is shared by the coroutines that
 * dispatchMessage launches.
 */
package app.room3

import android.os.SystemClock
import androidx.compose.material3.o0_2
import app.chat4.LastPublicMsgSendTimes
import app.chat4.RoomSectionHolder
import app.events2.RoomMessage
import app.events2.SendGiftEvent
import app.logging.AppLogger
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.room.MessageStrategyType
import com.live.darling.data.model.room.SectionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.observable.ObservableList
import ui.viewmodel.BaseViewModel

class PublicMsgDataProvider : BaseViewModel() {

    val messageBuffer = LastPublicMsgSendTimes(0)
    /**
     * Holds messages until flushPending publishes them; insertMessage may remove or replace
     * entries here before a flush.
     */
    val pendingMessages = ObservableList<RoomSectionHolder>(0)

    private val timeInfo = Pair(false, 0L)
    /**
     * Minimum gap in milliseconds between two flushes of pendingMessages.
     */
    private val throttleMillis = 500

    /**
     * Time of the last flush from SystemClock.elapsedRealtime. Starting at 0 means the first
     * message flushes at once, provided the device has been up at least 500 ms.
     */
    private var lastFlushTime: Long = 0
    /**
     * True while one delayed flush is waiting. Messages that arrive in that window are only added
     * to the list and do not schedule another flush.
     */
    private var flushPending = false

    // ---------- 入口 ----------
    @Synchronized
    fun onMessage(holder: RoomSectionHolder) {
        // Only RoomMessage sources go through the strategy filter; all other sources are
        // dispatched unchanged.
        val source = holder.source
        if (source is RoomMessage) {
            // Throws if a RoomMessage holder carries no room state.
            val roomState = holder.getRoomState()!!
            val message = roomState.message
            AppLogger.instance.log(
                "PublicMsgDataProvider",
                "receive msg " + message.msgType
            )
            // Under IGNORE_ALL the message is kept only when every section type is TEXT or IMAGE.
            // A single other type drops it, and an empty type list keeps it.
            if (message.strategyType === MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_ALL) {
                var isFiltered = true
                for (type in message.types) {
                    if (type !== SectionType.SECTION_TYPE_TEXT && type !== SectionType.SECTION_TYPE_IMAGE) {
                        isFiltered = false
                        break
                    }
                }
                if (!isFiltered) {
                    return
                }
            }
            AppLogger.instance
                .log("PublicMsgDataProvider", "add msg " + message.msgType)
            dispatchMessage(holder)
        } else {
            // 其他类型正常处理
            dispatchMessage(holder)
        }
    }

    // ---------- 消息拆分 ----------
    fun dispatchMessage(holder: RoomSectionHolder) {

        val source = holder.source

        // Set when the gift was fanned out, so the original holder is not inserted as well.
        var split = false
        when (source) {
            is SendGiftEvent -> {
                val event = holder.getPageState()!!
                val type = event.batchType
                // A SINGLE gift to several receivers becomes one event per receiver. For example,
                // three receivers give three holders, and insertMessage keys each one by its own
                // receiver.
                if (type === GiftBatchType.GIFT_BATCH_TYPE_SINGLE
                    && event.receivers.size > 1
                ) {
                    split = true
                    for (user in event.receivers) {
                        val single = SendGiftEvent.newSendGiftEvent(
                            event,
                            arrayListOf(user)
                        )
                        insertMessage(RoomSectionHolder(single, -999999))
                    }
                }
            }
        }

        if (!split) insertMessage(holder)

        // 节流：两次刷新之间至少间隔 throttleMillis
        o0_2.r2(this).launch {
            // Messages were already added above, so a flush that is already waiting publishes them
            // too.
            if (flushPending) return@launch
            val delta = SystemClock.elapsedRealtime() - lastFlushTime
            // Enough time has passed, so the list is flushed now and the interval restarts.
            if (delta >= throttleMillis) {
                pendingMessages.flushPending()
                lastFlushTime = SystemClock.elapsedRealtime()
                return@launch
            }
            // Example: the last flush was at 1000 ms and now is 1200 ms, so delta is 200. The code
            // waits 300 ms and flushes near 1500 ms.
            flushPending = true
            delay(throttleMillis - delta)
            flushPending = false
            pendingMessages.flushPending()
            lastFlushTime = SystemClock.elapsedRealtime()
        }
    }

    fun insertMessage(holder: RoomSectionHolder) {
        val source = holder.source

        when (source) {
            is SendGiftEvent -> {
                // Throws if a gift holder carries no page state.
                val pageState = holder.getPageState()!!
                var newCb = pageState.comboId
                // Gifts without a comboId are never merged; they fall through and are appended.
                if (newCb != null) {
                    // For SINGLE batches the key gets the first receiver's uid, or 0 if there is
                    // none. The same combo sent to different receivers stays separate, so comboId
                    // c1 to uid 42 becomes c1_42.
                    if (pageState.batchType === GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
                        val receiver = pageState.receivers.getOrNull(0)
                        newCb = newCb + "_" + (receiver?.uid ?: 0L)
                    }

                    val c = pendingMessages.size
                    var i = 0

                    while (i < c) {
                        val old = pendingMessages[i]
                        if (old.source is SendGiftEvent) {
                            val oldEvent = old.getPageState()!!
                            var oldOb = oldEvent.comboId
                            if (oldEvent.batchType === GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
                                val receiver = oldEvent.receivers.getOrNull(0)
                                oldOb = oldOb + "_" + (receiver?.uid ?: 0L)
                            }
                            // 同一连击只保留连击数更大的那条
                            if (newCb == oldOb) {
                                // Combo counts that are not numeric parse as 0.
                                val oldCb = oldEvent.comboNum.toLongOrNull() ?: 0L
                                val newCb2 = pageState.comboNum.toLongOrNull() ?: 0L
                                if (newCb2 > oldCb) {
                                    pendingMessages.removeAtWithNotify(i, false)
                                    pendingMessages.add(holder)
                                }
                                return
                            }
                        }
                        ++i
                    }
                }
            }
        }
        // Reached for non-gift sources, for gifts without a comboId, and for gifts whose key
        // matches no pending gift.
        pendingMessages.add(holder)
    }

    /**
     * Returns the string resource only when the flag in timeInfo is set, formatting its second
     * value as epoch milliseconds in yyyy-MM-dd HH:mm; otherwise it returns null.
     */
    fun getTimeInfo(): String? {
        val timeInfo = this.timeInfo.copy()
        if (timeInfo.first) {
            return o0_2.i.getString(R.string.sz,
                timeInfo.second.let {
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                        .format(Date(it))
                }
            )
        }
        return null
    }
}
