package app.text

import android.view.View
import android.widget.CheckBox
import app.call.coroutine.MicToggleEvent
import app.call3.CallFragment
import androidx.fragment.app.Fragment
import app.live.gift.RoomSeatFragment
import app.live.room.KickedState
import app.room.ui4.RoomUserCardFragment
import com.dalrarel.feature.live.chat.viewmodel.RoomEvent

/**
 * [type] 1: the user card's kick button: the viewed user is put out of the room (KickedState to
 * RtcAudioViewModel, as the seat menu's "kick_off_room"; BlockUserReply answers).
 * [type] 2: RoomSeatFragment's waiting sign of a viewer who asked for a seat (the left image):
 * a tap takes the request back (EndAreaViewModel's ResetEvent; its answer hides the sign).
 * [type] 3: the call page's first check box: mutes (checked) or unmutes the local microphone.
 */
class PrivilegeClickListener private constructor(private val fragment: Fragment, private val type: Int) : View.OnClickListener {
    constructor(fragment: RoomUserCardFragment, type: Int) : this(fragment as Fragment, type)
    constructor(fragment: RoomSeatFragment, type: Int) : this(fragment as Fragment, type)
    constructor(fragment: CallFragment, type: Int) : this(fragment as Fragment, type)

    override fun onClick(v: View) {
        when (val host = fragment) {
            is RoomUserCardFragment -> host.rtcAudioViewModel.dispatchEvent(KickedState(host.viewedUserId))
            is RoomSeatFragment -> host.viewModelProvider.value.dispatchEvent(RoomEvent.ResetEvent.INSTANCE)
            is CallFragment -> host.viewModel.dispatchEvent(MicToggleEvent((v as CheckBox).isChecked))
        }
    }
}
