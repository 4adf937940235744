/*
 * Wraps an untyped message source with its list position, offering typed casts of it and a lazily
 * computed emoji detail that is worked out once, on first access.
 */
package app.chat4

import cytetra.DynamicEmojiDetail
import cytetra.EmojiDetail
import cytetra.LocalPlayEmojiDetail
import app.events2.RoomMessage
import app.events2.SendGiftEvent
import com.live.darling.data.model.room.SectionType
import com.live.darling.design.emoji.PlayEmojiType

class RoomSectionHolder(val source:Any?, val position:Int) {

    /**
     * Returns null unless the source is a SendGiftEvent.
     */
    fun getPageState():SendGiftEvent? {
        return source as? SendGiftEvent
    }

    fun getRoomState():RoomMessage? {
        return source as? RoomMessage
    }

    // Only the first section of the message decides which emoji is shown
    val lazyResult: Lazy<EmojiDetail?> = lazy {
        // A source that is not a RoomMessage, or a message with no types, falls to the else branch
        // and yields null.
        val section = getRoomState()?.message
        when(section?.types?.firstOrNull()) {
            SectionType.SECTION_TYPE_DYNAMIC -> {
                val first = section.dynamics.firstOrNull()
                if(first != null) {
                    DynamicEmojiDetail(first.url,first.icon)
                }else{
                    null
                }
            }
            SectionType.SECTION_TYPE_PLAY -> {
                val firstOrNull = section.plays.firstOrNull()
                if(firstOrNull != null) {
                    val value = PlayEmojiType.values().firstOrNull { it.id == firstOrNull.id }
                    if(value != null) {
                        // The result text is parsed as an Int and falls back to 0, so "3" gives 3
                        // and "x" gives 0.
                        LocalPlayEmojiDetail.create(value,firstOrNull.result.toIntOrNull()?:0)
                    }else{
                        null
                    }
                }else{
                    null
                }
            }
            else -> null
        }
    }
}
