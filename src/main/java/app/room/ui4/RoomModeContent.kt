package app.room.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.live.darling.data.model.room.RoomModeConfig
import com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel as ModeViewModel

/**
 * Forwards to owner.RoomModeContent. selected is shared state, so changes made by the panel are seen
 * by the caller.
 */
class RoomModeContent(
    private val owner: RoomModeFragment,
    private val viewModel: ModeViewModel,
    private val config: RoomModeConfig,
    private val selected: MutableIntState,
    private val onSelect: (RoomModeConfig) -> Unit,
    private val onDismiss: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        owner.RoomModeContent(viewModel.modeState.value, config, selected, onSelect, onDismiss)
    }
}
