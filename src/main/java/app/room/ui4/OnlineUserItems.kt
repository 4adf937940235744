package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.findSeatInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.blur.throttledClickDefault
import app.di.ServiceLocator
import app.helpers.CommonHelper
import app.room.ui.UserSeat
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserInfo

/**
 * The online list's rows: each user as a UserSeat whose click opens the user card, with a divider
 * between rows. While the list picks a user for an empty seat, the row of another user who holds
 * no seat carries the invite button (UserMenuAction).
 */
fun LazyListScope.onlineUserItems(list: List<Any?>, owner: RoomOnlineListFragment) {
    items(list.size) { index ->
        val userInfo = list[index] as RoomUserInfo
        UserSeat(userInfo, { user ->
            UserDialogFactory.newInstance(user.baseUser.uid).show(owner.childFragmentManager, "RoomUserDialog")
        }) {
            InviteButton(owner, userInfo)
        }
        if (index < list.size - 1) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp)
                    .height(0.5.dp)
                    .background(colorResource(R.color.df)),
            )
        }
    }
}

@Composable
private fun InviteButton(owner: RoomOnlineListFragment, userInfo: RoomUserInfo) {
    val uid = userInfo.baseUser.uid
    if (owner.isEmptyState && uid != ServiceLocator.getCurrentUserId() && findSeatInfo(uid) == null) {
        Row {
            Spacer(Modifier.width(30.dp))
            Box(
                modifier = Modifier
                    .width(66.dp)
                    .height(32.dp)
                    .background(colorResource(R.color.na), RoundedCornerShape(16.dp))
                    .throttledClickDefault(UserMenuAction(owner, userInfo)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.eu),
                    modifier = Modifier.wrapContentWidth(),
                    color = colorResource(R.color.tg),
                    fontSize = CommonHelper.dpToPxComposable(13),
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.width(18.dp))
        }
    } else {
        Spacer(Modifier.width(32.dp))
    }
}
