/*
 * Builds the top of the chat list in a full-width column. When the view model holds any room
 * users, their row is framed by spacers and followed by a semibold section title; with none, the
 * column stays empty.
 */
package app.chatlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.live.darling.R

import app.glide3.RoomUserList

import app.helpers.CommonHelper.dpToPxComposable as textSize

/**
 * Header of the chat list: the room user row followed by the section title.
 */
@Composable
fun ChatScreenContent(screen: ChatListFragment) {
    Column(Modifier.fillMaxWidth()) {
        // Because the check is on size, an empty list skips the spacers and the title along with
        // the user row.
        if (screen.chatListViewModel.userLiveData.size > 0) {
            // This one value sets both spacer heights and the title's horizontal padding, so
            // changing it shifts all three.
            val dimens = 15f
            Spacer(Modifier.height(dimens.dp))
            RoomUserList(screen.chatListViewModel.userLiveData)
            Spacer(Modifier.height(dimens.dp))
            val title = stringResource(R.string.xz)
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = dimens.dp, vertical = 10.dp),
                color = Color(0xFF121612),
                fontSize = textSize(16),
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
