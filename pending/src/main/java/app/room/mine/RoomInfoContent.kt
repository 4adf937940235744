/*
 * Renders room info inside composition: a placeholder when no room is given, otherwise a
 * full-width room item; the room is fixed at construction, so showing another room needs a new
 * instance.
 */
package app.room.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.live.darling.data.model.room.RoomInfo
import i0.PlayerViewModel
import app.glide4.RoomItem
import androidx.compose.runtime.Composer

class RoomInfoContent(private val roomInfo : RoomInfo?) : (PlayerViewModel, Composer, Int) -> Unit {
    override fun invoke(scope: PlayerViewModel, composer: Composer, changed: Int) {
        // When this flag test passes and the composer is skipping, the earlier output is kept as
        // is.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (roomInfo == null) {
                composer.startReplaceGroup(-1498645246)
                showEmptyPlaceholder(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1498645188)
                RoomItem(Modifier.fillMaxWidth(), 68, 8, this.roomInfo, composer, 4534, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
