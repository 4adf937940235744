package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.live.darling.R
import androidx.compose.ui.graphics.Color
import app.di.ServiceLocator
import widgets.XTopBar

fun FollowIconButton(page: UserProfileDialog): @Composable () -> Unit = {
    val targetUserId = page.getUserId()
    val selfId = ServiceLocator.currentUserId()
    val isSameUser = if (selfId != null) targetUserId == selfId.toLong() else false
    if (!isSameUser && !page.roomFlag) {
        XTopBar.ActionIcon(
            painterResource(R.drawable.s2),
            24,
            Color.White,
            TopBarActionHandler(page)
        )
    }
}
