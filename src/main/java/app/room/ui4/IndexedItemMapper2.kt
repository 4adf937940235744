/*
 * Turns a list index into the id of the audio item at that index; an index outside the list
 * throws.
 */
package app.room.ui4

import com.live.darling.data.file.data.AudioInfo

class IndexedItemMapper2(
    private val items: List<AudioInfo>,
    private val selector: AudioKeySelector
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return selector.invoke(items[index])
    }
}
