/*
 * Wraps a possibly null user with a Compose key; selected is declared outside the constructor, so
 * equals and copy ignore it.
 */
package lorvotra

import androidx.compose.runtime.Stable
import com.live.darling.data.model.ComposeUiUniqueKey
import com.live.darling.data.model.user.BizUserWithRoom

@Stable
data class GameHallFriend(
    val user: BizUserWithRoom?,
    val composeKey: Long = ComposeUiUniqueKey.INSTANCE.get(),
) {
    var selected: Boolean = false
}
