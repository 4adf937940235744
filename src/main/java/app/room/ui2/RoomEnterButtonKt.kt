/*
 * Provides a Compose button that either opens the user's room or starts room creation. The
 * decision first uses the room info held by the repository. Only when that info is missing or not
 * yet created does a click fetch fresh info in a coroutine, with a loading dialog shown for the
 * duration. The entering and creation paths each report the click with a label naming the action
 * plus the refer value.
 */
package app.room.ui2

import app.lifecycle.ActivityTracker as ActivityMonitor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.v1_2
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.blur.glideModifier as glideBackground
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.design.dialog.LoadingDialogManager
import app.helpers.TextUnits.dpToSp
import kotlinx.coroutines.launch
import locals.LocalLoadingDialog
import repository.roomRepository
import app.blur.throttledClickDefault as clickAction

/**
 * Button that enters the current room, or fetches the room and starts creating one when
 * none has been created.
 *
 * @param refer where the action originates
 * @param modifier layout modifier
 */
@Composable
fun RoomEnterButton(
    refer: String,
    modifier: Modifier = Modifier
) {
    // Inspection mode, as in previews, takes RoomInfo.MOCK so the button renders without reading
    // the repository.
    val roomInfo: RoomInfo? = if (LocalInspectionMode.current) {
        RoomInfo.MOCK
    } else {
        // Collected with lifecycle awareness, so a new value from the repository recomposes the
        // button and the click handler sees the latest info.
        roomRepository.roomInfo.collectAsStateWithLifecycle().value
    }
    val loadingDialog: LoadingDialogManager? = LocalLoadingDialog.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .glideBackground(R.drawable.zu)
            .wrapContentSize()
            .padding(horizontal = 14.dp)
            .clickAction {
                // A cached room that is already created is entered at once, with no network call
                // or loading dialog; null info or isCreated false falls to the fetch branch.
                if (roomInfo?.isCreated == true) {
                    val roomId = roomInfo.roomId
                    o0_2.reportRoomEnterClick("enter_room", refer)
                    v1_2.enterRoom(roomId, refer)
                } else {
                    // Shown before the coroutine starts; the manager is optional, and both this
                    // call and the later dismiss are skipped when none is provided.
                    loadingDialog?.show()
                    scope.launch {
                        // Enter the room if the server reports one, otherwise open room creation
                        val roomResult = roomRepository.fetchRoomInfo()
                        // Any result that is not SuccessResponseResult skips navigation and
                        // reporting and goes straight to dismissing the dialog.
                        if (roomResult is SuccessResponseResult) {
                            val fetchedRoom: RoomInfo? = roomResult.value
                            if (fetchedRoom != null && fetchedRoom.isCreated) {
                                val fetchedRoomId = fetchedRoom.roomId
                                o0_2.reportRoomEnterClick("enter_room", refer)
                                v1_2.enterRoom(fetchedRoomId, refer)
                            } else {
                                // With no current fragment manager the creation dialog is not
                                // shown, yet the create click is still reported.
                                val fragmentManager: androidx.fragment.app.FragmentManager? = ActivityMonitor.currentFragmentManager()
                                if (fragmentManager != null) {
                                    v1_2.showDialog(fragmentManager, "room_create")
                                }
                                o0_2.reportRoomEnterClick("create", refer)
                            }
                        }
                        // Reached after either branch of the success check, so the dialog shown
                        // above is closed whether the fetch entered a room, offered creation or
                        // returned a non-success result.
                        loadingDialog?.dismiss()
                    }
                }
            }
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.zw),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = stringResource(R.string.vs),
            color = colorResource(R.color.qx),
            fontSize = dpToSp(14.dp),
            fontWeight = FontWeight.Medium
        )
    }
}
