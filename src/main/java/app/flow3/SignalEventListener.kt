/*
 * Receives signal notifications, drops ids it has already handled, maps each value through
 * outputMapper, and publishes non-null results on a shared buffer as EventPackage entries.
 * Collectors can read every event through flow, or only one room's events through forRoom.
 * Emission is launched in AppScope.scope, so onReceive returns before collectors see the event.
 */
package app.flow3

import androidx.collection.LruCache
import app.events.EventListener
import app.logging.AppLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 即時訊號監聽器基礎類別
 */
abstract class SignalEventListener<MODULE_NOTIFY, IN_NOTIFY, OUT_NOTIFY>(
    replay: Int,
    val inputMapper: (MODULE_NOTIFY) -> IN_NOTIFY,
    val outputMapper: (IN_NOTIFY) -> OUT_NOTIFY?
) : EventListener<IN_NOTIFY> {
    /**
     * Keeps room and call context with each event; the one extra slot beyond replay lets one
     * emission be buffered before emit suspends.
     */
    val buffer = MutableSharedFlow<EventPackage<Any?>>(
        replay = replay,
        extraBufferCapacity = 1,
    )

    val flow: Flow<Any?> = flow {
        this@SignalEventListener.buffer.collect {
            emit(it.event)
        }
    }
    /**
     * Remembers the last 50 handled ids; older ids are evicted and would pass the check again.
     */
    val handledIds = lazy {
        LruCache<Long, Boolean>(50)
    }
    override fun onReceive(value: IN_NOTIFY, id: Long, roomId: Long?, callId: String?) {
        AppLogger.info("SignalEventListener", "onReceive $id -> ${(value as Any)::class.simpleName}")
        if (isDuplicate(id)) return
        val out = outputMapper.invoke(value)
        out?.let {
            emitPackage(it, roomId, callId)
        }
    }

    /**
     * 判斷資料是否已經被處理過
     *
     * @param id 待檢查的資料 id
     * @return 如果是重複資料返回 true，否則返回 false
     */
    fun isDuplicate(id: Long): Boolean {
        // Id 0 is never recorded, so such events are never treated as duplicates.
        if (id == 0L) return false
        // The lock makes check and put one step, so two threads with the same id cannot both see
        // it as new.
        synchronized(handledIds.value) {
            if (handledIds.value.get(id) != true) {
                handledIds.value.put(id, true)
                return false
            }
        }
        AppLogger.warn("SignalEventListener", "skip $id")
        return true
    }


    fun emitPackage(any: Any, roomId: Long?, callId: String?): Job {
        AppLogger.log("SignalEventListener", "emitPackage roomId=$roomId callId=$callId, event=${any::class.simpleName}")
        return AppScope.scope.launch {
            buffer.emit(EventPackage(any, roomId, callId))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun forRoom(roomId: Long): Flow<OUT_NOTIFY> = flow {
        buffer.collect {
            // Unchecked cast; the event is whatever outputMapper returned.
            if (it.roomId == roomId) emit(it.event as OUT_NOTIFY)
        }
    }

}
