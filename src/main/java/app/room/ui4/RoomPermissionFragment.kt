package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.live.room.RoomAccessChange
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomPerm

/**
 * The room permission sheet that the room settings / room create screens open under
 * "room_permission": its title, then the open and the private row, each setting the room's access
 * through the opener's RoomPermissionViewModel (private with an empty password).
 */
class RoomPermissionFragment : gift.BaseDialogFragment() {

    /** The opener's view model (the opener creates it in its own store before opening the sheet). */
    fun getViewModel(): RoomPermissionViewModel =
        ViewModelProvider(requireParentFragment())[RoomPermissionViewModel::class.java]

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.fillMaxWidth().background(colorResource(R.color.tg)).padding(16.dp)) {
                    Text(stringResource(R.string.fp), color = colorResource(R.color.vz), fontSize = 18.sp, fontWeight = FontWeight.W800)
                    Text(
                        stringResource(R.string.ri),
                        Modifier.fillMaxWidth().clickable { setPerm(RoomPerm.ROOM_PERM_OPEN) }.padding(vertical = 12.dp),
                        color = colorResource(R.color.vz),
                    )
                    Text(
                        stringResource(R.string.w_),
                        Modifier.fillMaxWidth().clickable { setPerm(RoomPerm.ROOM_PERM_PRIVATE) }.padding(vertical = 12.dp),
                        color = colorResource(R.color.vz),
                    )
                }
            }
        }

    private fun setPerm(perm: RoomPerm) {
        getViewModel().dispatchEvent(RoomAccessChange(perm, ""))
        dismiss()
    }
}
