/*
 * Composables for one recommended user. The first is a profile card that shows the user's info,
 * online status and new-user badge, with the call button embedded as its content. The second is
 * that button: a 44 dp image whose click places a call.
 */
package app.di.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.blur.throttledClickDefault
import app.glide.listener.ProfileCard
import com.live.darling.data.model.recommend.RecommendUser

@Composable
fun RecommendUserCard(user: RecommendUser, onUserClick: (() -> Unit)? = null) {
    ProfileCard(
        info = user.userInfo,
        showBadge = user.isNewUser ?: false,
        status = user.onlineStatus,
        onClick = onUserClick,
    ) {
        RecommendUserAvatar(user)
    }
}

@Composable
fun RecommendUserAvatar(user: RecommendUser) {
    // The click goes through throttledClickDefault and starts an outgoing call to this
    // user.
    Image(
        painter = painterResource(id = 2131231267),
        contentDescription = null,
        modifier = Modifier
            .size(44.dp)
            .throttledClickDefault(
                onClick = RecommendUserCallAction(user = user)
            )
    )
}
