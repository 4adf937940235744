/*
 * Maps an audio item to its id, which IndexedItemMapper2 looks up per index.
 */
package app.room.ui4

import com.live.darling.data.file.data.AudioInfo

object AudioKeySelector : Function1<AudioInfo, Any> {
    override fun invoke(audio: AudioInfo): Any {
        return audio.id
    }
}
