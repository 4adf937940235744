package app.room.ui5

import com.live.darling.data.model.room.RoomTag

/**
 * The chosen tag is ignored, and only onClickTag() is called.
 */
class RoomTagSelectedLambda(private val actions: RoomSettingsActions) : (RoomTag) -> Unit {
    override fun invoke(tag: RoomTag) {
        actions.onClickTag()
    }
}
