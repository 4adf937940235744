package app.text

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.call.coroutine.CameraToggleEvent
import app.call3.CallFragment
import app.live.gift.RoomSeatFragment
import app.room.ui4.ApplyForUpMicFragment

/**
 * RoomSeatFragment's seat-request button of an owner or admin ([type] 1, the container): opens the
 * list of the users asking for a seat. The call page's second check box ([type] 2): mutes
 * (checked) or unmutes the peer's audio.
 */
class MenuClickListener private constructor(private val fragment: Fragment, private val type: Int) : View.OnClickListener {
    constructor(fragment: RoomSeatFragment, type: Int) : this(fragment as Fragment, type)
    constructor(fragment: CallFragment, type: Int) : this(fragment as Fragment, type)

    override fun onClick(v: View) {
        when (val host = fragment) {
            is RoomSeatFragment -> ApplyForUpMicFragment().show(host.childFragmentManager, "ApplyForUpMicFragment")
            is CallFragment -> host.viewModel.dispatchEvent(CameraToggleEvent((v as CheckBox).isChecked))
        }
    }
}
