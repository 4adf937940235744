/*
 * Shows each non-null room detail's background image on the chat room layout, setting a
 * placeholder first.
 */
package app.room

import app.chat2.ChatRoomBinding
import com.live.darling.R
import com.live.darling.data.model.room.RoomDetail
import kotlinx.coroutines.flow.Flow

class RoomDetailCollector(

    private val flow: Flow<RoomDetail?>,
    private val binding: ChatRoomBinding
) {

    suspend fun collect() {

        flow.collect {

            // Null emissions are ignored and leave the background as it was.
            if (it != null) {

                binding.bgLayout.imageLoader.run {
                    placeholderResId = R.drawable.placeholder
                    // The URL is null when room_info or bgImg is missing.
                    setUrl(it.room_info?.bgImg)
                    load()
                }
            }
        }
    }
}
