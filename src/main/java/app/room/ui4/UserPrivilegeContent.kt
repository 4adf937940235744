package app.room.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AnimationImage
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel

/** The user card's name row: the nickname, then the user's medals (states set by the card's refreshUI). */
@Composable
fun UserPrivilegeContent(viewModel: RoomUserViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(viewModel.nicknameState.value)
        viewModel.privilege.value?.medal.orEmpty().forEach { AnimationImage(it, Modifier.size(20.dp)) }
    }
}
