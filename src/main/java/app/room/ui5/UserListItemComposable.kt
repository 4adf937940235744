/*
 * Renders one entry of a lazy user list: a seat cell for items[index] that opens a user card
 * dialog when clicked, followed by an optional thin divider.
 */
package app.room.ui5

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.room.ui.UserSeat
import app.room.ui4.RoomUserCardFragment
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserInfo

class UserListItemComposable(
    private val items: List<RoomUserInfo>,
    private val selectedItems: List<RoomUserInfo>?,
    private val fragment: FollowersFragment
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val info = items[index]
        
        // The card dialog receives the user's uid under "uid" and is shown on the fragment's child
        // fragment manager, so it belongs to that fragment.
        UserSeat(
            info = info,
            onClick = { _ ->
                val uid = info.baseUser.uid
                val bundle = Bundle()
                bundle.putLong("uid", uid)
                val dialog = RoomUserCardFragment()
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "RoomUserDialog")
            },
            content = userInfoRowLambda
        )
        
        // Separator below every row except the last one
        if (selectedItems?.indexOf(info) != selectedItems?.lastIndex) {
            // The check uses positions in selectedItems. With a null list both sides are null, and
            // with an empty list -1 equals -1, so no divider is drawn in either case.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp)
                    .height(0.5.dp)
                    .background(colorResource(R.color.df))
            )
        }
    }
}
