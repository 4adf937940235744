package app.text

import android.view.View
import app.live.gift.RoomSeatFragment
import com.dalrarel.feature.live.chat.viewmodel.RoomEvent

/**
 * RoomSeatFragment's waiting sign of a viewer who asked for a seat ([type] 2, the left image):
 * a tap takes the request back (EndAreaViewModel's ResetEvent; its answer hides the sign).
 */
class PrivilegeClickListener(private val fragment: RoomSeatFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModelProvider.value.dispatchEvent(RoomEvent.ResetEvent.INSTANCE)
    }
}
