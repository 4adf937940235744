package viewmodel

import app.chat4.TimeObject
import app.room3.SeatListDataProvider
import com.live.darling.data.model.room.UserScoreInfo
import keyevent.EventSink

/**
 * A strictly newer score list replaces the held one and each occupied seat's score text (formatted
 * as SeatListDataProvider.updateSeatList does; "0" for a seat with no entry).
 */
fun updateUserScoreInfo(timestamp: Long, provider: SeatListDataProvider, infos: List<UserScoreInfo>) {
    if (timestamp <= provider.scoreListState.value.timestamp) return
    provider.scoreListState.value = TimeObject(ArrayList(infos), timestamp)
    for (seat in provider.seatList) {
        val uid = seat?.getSeatInfo()?.roomUserInfo?.baseUser?.uid ?: 0L
        if (uid == 0L) continue
        seat.text.value = infos.firstOrNull { it.uid == uid }?.score?.let { EventSink.formatCompactNumber(it) } ?: "0"
    }
}
