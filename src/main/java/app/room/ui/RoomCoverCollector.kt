/*
 * For each emitted room detail with room info, loads the room cover into the host's image view.
 * The ImageOptions transformation is built from 2 dp converted to pixels and a color resource.
 */
package app.room.ui

import com.live.darling.R
import com.live.darling.data.model.room.RoomDetail
import app.imageloader.option.ImageOptions
import kotlinx.coroutines.flow.FlowCollector
import analytics.DimensionUtils

class RoomCoverCollector(
    private val host: MiniRoomView
): FlowCollector<RoomDetail?> {

    override suspend fun emit(
        value: RoomDetail?
    ) {
        // A null detail or null room_info leaves the current image unchanged.
        value?.room_info?.let {
            host.binding.image.imageLoader.apply {
                setUrl(it.cover)
                transformation = ImageOptions(
                    DimensionUtils.dpToPx(2).toInt(),
                    host.getContext().getColor(R.color.td)
                )
                load()
            }
        }
    }

}
