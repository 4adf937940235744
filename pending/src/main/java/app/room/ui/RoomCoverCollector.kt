package app.room.ui

import com.live.darling.R
import com.live.darling.data.model.room.RoomDetail
import imagetransform.BorderTransformation
import kotlinx.coroutines.flow.FlowCollector
import units.DisplayUnits

class RoomCoverCollector(
    private val host: MiniRoomView
): FlowCollector<RoomDetail?> {

    override suspend fun emit(
        value: RoomDetail?
    ) {
        // A null detail or missing room info leaves the current cover as it is.
        value?.getRoom_info()?.let {
            host.binding.roomCover.request.apply {
                url(it.getCover())
                // Draws a 2 dp border in the td color around the cover.
                transformation = BorderTransformation(
                    DisplayUnits.dpToPx(2).toInt(),
                    host.getContext().getColor(R.color.td)
                )
                load()
            }
        }
    }

}
