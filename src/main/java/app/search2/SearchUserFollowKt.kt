/*
 * Builds a search result row from a profile card with a follow button in its extra slot. The
 * button is hidden once the user is followed or when the result is the signed-in user.
 */
package app.search2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.glide.listener.ProfileCard
import com.live.darling.data.model.search.SearchUser
import app.ui.components.LabelComposables
import app.user.locals.UserInfoProvider

@Composable
fun FollowUserButton(
    user: SearchUser,
    onClick: (() -> Unit)? = null,
    onFollow: (() -> Unit)? = null,
) {
    ProfileCard(
        info = user.userInfo,
        showBadge = true,
        onClick = onClick,
        extra = { FollowUserPrompt(user, onFollow) },
    )
}

@Composable
fun FollowUserPrompt(
    user: SearchUser,
    onClick: (() -> Unit)? = null,
) {
    // Already-followed users get no button at all, not a disabled one.
    if (user.isFollowing) return
    val userId = user.userInfo?.uid
    val uid = UserInfoProvider.currentUserInfo()?.uid
    // If both ids are null they compare equal, so the button is also hidden when the result and
    // the current user both lack a uid.
    val isSelf = userId == uid
    if (isSelf) return

    // Without an onFollow callback the box is drawn but disabled.
    LabelComposables.DisabledBox(
        onClick = {
            onClick?.invoke()
        },
        enabled = onClick != null,
        padding = PaddingValues(top = 1.dp),
        height = 32.dp,
        width = 66.dp,
    ) {
        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
    }
}
