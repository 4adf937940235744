package app.text

import android.view.View
import app.live.gift.RoomSeatFragment
import app.room.ui4.ApplyForUpMicFragment

/**
 * RoomSeatFragment's seat-request button of an owner or admin ([type] 1, the container): opens the
 * list of the users asking for a seat.
 */
class MenuClickListener(private val fragment: RoomSeatFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ApplyForUpMicFragment().show(fragment.childFragmentManager, "ApplyForUpMicFragment")
    }
}
