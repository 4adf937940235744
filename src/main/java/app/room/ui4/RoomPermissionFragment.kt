package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel

/**
 * The room permission sheet that the room settings / room create screens open under
 * "room_permission": RoomPermissionSheet with its close, open and private taps, each setting the
 * room's access through the opener's RoomPermissionViewModel (private with an empty password).
 */
class RoomPermissionFragment : gift.BaseDialogFragment() {

    /** The opener's view model (the opener creates it in its own store before opening the sheet). */
    fun getViewModel(): RoomPermissionViewModel =
        ViewModelProvider(requireParentFragment())[RoomPermissionViewModel::class.java]

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val callbacks = PermissionSheetCallbacks(CloseAction(this), OpenRoomPermAction(this), PrivateRoomPermAction(this))
        return ComposeView(requireContext()).apply {
            setContent { ScaffoldContentLambda(this@RoomPermissionFragment, callbacks)() }
        }
    }
}
