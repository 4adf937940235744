/*
 * Shows seats as Compose items in a RecyclerView. The updater call replaces [seatList] and then
 * runs the posted notify actions against this adapter, so counting and binding read the new list.
 * Speaking state lives in separate shared flows, and volume changes update only those flows, not
 * the list.
 */
package app.live.gift

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.room.ui.MicSpeakFlows
import app.room.ui.SeatItemInfo
import app.room.ui.showSpacer
import com.dalrarel.basic.ui.adapter.AdapterDataUpdater
import com.live.darling.data.model.room.SeatInfo
import kotlinx.coroutines.flow.MutableStateFlow
import seat.state.SeatState

/**
 * The room's seat list (RoomMicComponent): one Compose seat item (app.room.ui) per seat of the
 * room's seat ObservableList; the speaking animation follows [speakerUids] and [selfSpeaking].
 */
class ModernRoomCurrentSeatAdapter(
    selfSpeaking: MutableStateFlow<Boolean>,
    private val speakerUids: MutableStateFlow<List<Long>>,
    private val onSeatClick: (Int, SeatInfo) -> Unit,
    private val viewTypeOf: (Int) -> Int,
) : RecyclerView.Adapter<ModernRoomCurrentSeatAdapter.SeatHolder>(), AdapterDataUpdater<SeatState> {

    private val flows = MicSpeakFlows(selfSpeaking, speakerUids)

    val seatList = MutableStateFlow<List<SeatState>>(emptyList())

    override fun updateItems(items: List<SeatState>, posted: List<(RecyclerView.Adapter<*>) -> Unit>) {
        // Set before the posted actions run, because those notify calls make the RecyclerView
        // count and bind from this list.
        seatList.value = items
        posted.forEach { it(this) }
    }

    override fun getItemCount() = seatList.value.size

    override fun getItemViewType(position: Int) = viewTypeOf(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SeatHolder(ComposeView(parent.context))

    override fun onBindViewHolder(holder: SeatHolder, position: Int) {
        val seat = seatList.value[position]
        val info = SeatItemInfo(holder.itemViewType, position)
        // The click lambda captures this bind's position and seat, which stay as they were until
        // the item is rebound.
        holder.view.setContent {
            showSpacer(flows, info, seat) { onSeatClick(position, seat.getSeatInfo()) }
        }
    }

    /** The seat's user speaks above volume 40 (SeatListLoader's threshold) or falls silent. */
    fun updateVolumeAnimation(index: Int, volume: Int) {
        val uid = seatList.value.getOrNull(index)?.getSeatInfo()?.roomUserInfo?.baseUser?.uid ?: return
        val speaking = speakerUids.value
        // Adds a uid at most once and drops it otherwise. For example, volume 41 for uid 7 turns
        // [3] into [3, 7], while volume 40 or less removes 7. An index past the list, or a seat
        // with no user, changes nothing.
        speakerUids.value = if (volume > 40) (speaking + uid).distinct() else speaking - uid
    }

    class SeatHolder(val view: ComposeView) : RecyclerView.ViewHolder(view)
}
