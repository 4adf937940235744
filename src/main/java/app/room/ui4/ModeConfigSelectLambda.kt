/*
 * Selection callback that stores the chosen RoomModeConfig in the create view model's configState,
 * where observers of that state pick it up.
 */
package app.room.ui4

import com.live.darling.data.model.room.RoomModeConfig

class ModeConfigSelectLambda(
    private val fragment: RoomCreateFragment,
) : (RoomModeConfig) -> Unit {
    override fun invoke(config: RoomModeConfig) {
        val fragmentRef = fragment
        val createVm = fragmentRef.createViewModel
        createVm.configState.value = config
    }
}
