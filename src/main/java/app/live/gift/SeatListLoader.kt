/*
 * Turns each batch of audio volume readings into seat state. A batch holding uid 0 sets the mic
 * busy flag; otherwise uids louder than 40 form the speaking list.
 */
package app.live.gift

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import media.stats.AudioVolumeInfo

class SeatListLoader(
    private val speakingFlow: Flow<List<AudioVolumeInfo>?>,
    private val component: RoomMicComponent
) {
    suspend fun load() {
        speakingFlow.collectLatest { audioVolumeInfoList ->
            val speakingUidList = ArrayList<Long>()
            var hasBusiness = false
            var busySeat = false
            audioVolumeInfoList?.let {
                for (item in it) {
                    val uid = item.uid
                    // Once uid 0 appears, any later loud entry, and that entry itself if loud,
                    // sets busySeat. Loud uids seen earlier are collected but not written, because
                    // only micBusyState is updated.
                    if (uid == 0L) {
                        hasBusiness = true
                    }
                    val volume = item.volume
                    if (volume > 40) {
                        if (hasBusiness) {
                            busySeat = true
                        } else {
                            speakingUidList.add(uid)
                        }
                    }
                }
            }
            // A null or empty batch writes an empty speaking list.
            component.lifecycleScope.launch {
                if (hasBusiness) {
                    component.micBusyState.value = busySeat
                } else {
                    component.micDataState.value = speakingUidList
                }
            }
        }
    }
}
