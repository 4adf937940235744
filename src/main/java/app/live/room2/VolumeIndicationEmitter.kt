/*
 * Sends a fixed list of audio volume infos to the dispatcher's volume channel when emit is called.
 */
package app.live.room2

import app.rtc.events.RtcEventDispatcher
import media.stats.AudioVolumeInfo

class VolumeIndicationEmitter(private val volumes: List<AudioVolumeInfo>) {
    suspend fun emit() {
        RtcEventDispatcher.volumeChannel.emit(volumes)
    }
}
