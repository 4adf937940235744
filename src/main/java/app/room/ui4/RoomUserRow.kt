/*
 * Trailing content of a room user row. When the owner's isEmptyState is true and the row's user is
 * neither the current user nor seated, it shows an invite button that runs UserMenuAction. Every
 * other case leaves a 32 dp spacer instead. The BoxScope argument is not used.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserInfo
import app.helpers.CommonHelper.dpToPxComposable as textSp
import app.blur.fixedSpacer as WidthSpacer
import app.blur.throttledClickDefault as appClickable
import app.di.ServiceLocator
import androidx.compose.material3.findSeatInfo

class RoomUserRow(
    private val owner: RoomOnlineListFragment,
    private val userInfo: RoomUserInfo) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        val vm = owner
        // Only this branch can show the button; otherwise the row falls through to the 32 dp
        // spacer at the end.
        if (vm.isEmptyState) {
            // The current user's own row never gets the invite button
            val isSelf = ServiceLocator.getCurrentUserId() == userInfo.baseUser.uid
            // The button also needs the user to hold no seat.
            if (!isSelf && findSeatInfo(userInfo.baseUser.uid) == null) {
                // Button layout is a 30 spacer, then the 66 by 32 dp pill with a 16 dp corner
                // radius, then an 18 spacer, all in one Row.
                Row {
                    WidthSpacer(30)
                    // Tapping the pill runs UserMenuAction, which dispatches InviteUpMicAction for
                    // this user to the owner's view model.
                    Box(
                        modifier = Modifier
                            .width(66.dp)
                            .height(32.dp)
                            .background(colorResource(R.color.na), RoundedCornerShape(16.dp))
                            .appClickable(UserMenuAction(vm, userInfo)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.eu),
                            modifier = Modifier.wrapContentWidth(),
                            color = colorResource(R.color.tg),
                            fontSize = textSp(13),
                            fontWeight = FontWeight.W500,
                            textAlign = TextAlign.Center,
                        )
                    }
                    WidthSpacer(18)
                }
            } else {
                // Reached for the current user, or for a user who already holds a seat.
                Spacer(Modifier.width(32.dp))
            }
        } else {
            // Reached whenever isEmptyState is false, whatever the user.
            Spacer(Modifier.width(32.dp))
        }
    }
}
