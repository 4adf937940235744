/*
 * Lays out the seat-request sheet as one white Column. First comes a header Box with the centred
 * title and the close mark at its end, then a PagingLayout whose lazy items are the applicants.
 * The caller owns the list and the paging state. This composable only reads them and passes taps
 * to the ClickHandler.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.createSlots
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.live.darling.R
import com.live.darling.data.model.room.RoomApplySeatUserInfo

/**
 * The users asking for a seat, paged by [paging]: a title with a close button, then one row per
 * request with the user's name and an agree button ([handler]'s applyAction; off once agreed).
 */
@Composable
fun ApplySeatList(applicants: List<RoomApplySeatUserInfo>, paging: PagingController, handler: ClickHandler) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Box(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.apply_seat_title), Modifier.align(Alignment.Center))
            Text("✕", Modifier.align(Alignment.CenterEnd).clickable { handler.closeAction() })
        }
        // createSlots() supplies the PagingLayout's state slots, and the trailing lambda puts one
        // row per applicant into its lazy list scope through items.
        PagingLayout(paging, stateContent = createSlots()) {
            items(applicants) { info ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name the row's spare width, which keeps the agree
                    // button at the end even for long names.
                    Text(info.user.baseUser.nickname, Modifier.weight(1f))
                    // haveApply turns the button off for a request already agreed to, so it cannot
                    // send applyAction a second time for that user.
                    Button(onClick = { handler.applyAction(info.user) }, enabled = !info.haveApply) {
                        Text(stringResource(R.string.apply_seat_agree))
                    }
                }
            }
        }
    }
}
