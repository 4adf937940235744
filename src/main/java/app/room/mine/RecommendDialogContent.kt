package app.room.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dalrarel.live.app.ui.room.fragment.RecommendFragment

/**
 * The room tab's top strip: a back button that closes the host screen (what RoomClickListener's
 * RecommendFragment branch does).
 */
@Composable
fun RecommendDialogContent(fragment: RecommendFragment) {
    Image(
        painterResource(android.R.drawable.ic_menu_revert),
        contentDescription = null,
        modifier = Modifier.clickable { fragment.requireActivity().finish() }
    )
}
