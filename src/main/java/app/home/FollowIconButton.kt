/*
 * Builds the composable button that opens TopBarActionHandler's options sheet, and renders nothing
 * when the profile belongs to the current user or roomFlag is set.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.live.darling.R
import androidx.compose.ui.graphics.Color
import app.di.ServiceLocator
import app.ui.components.ContentLayouts

fun FollowIconButton(page: UserProfileDialog): @Composable () -> Unit = {
    val targetUserId = page.userId
    val selfId = ServiceLocator.getCurrentUserId()
    val isSameUser = if (selfId != null) targetUserId == selfId.toLong() else false
    if (!isSameUser && !page.roomFlag) {
        ContentLayouts.Image(
            painterResource(R.drawable.s2),
            24f,
            Color.White,
            TopBarActionHandler(page)
        )
    }
}
