package app.room.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.live.darling.data.model.room.RoomModeConfig
import roommodel.ModeViewModel

/**
 * Forwards to owner.RoomModePanel. selected is shared state, so changes made by the panel are seen
 * by the caller.
 */
class RoomModeContent(
    private val owner: RoomModeFragment,
    private val viewModel: ModeViewModel,
    private val config: RoomModeConfig,
    private val selected: MutableState<Int>,
    private val onSelect: (RoomModeConfig) -> Unit,
    private val onDismiss: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        owner.RoomModePanel(viewModel, config, selected, onSelect, onDismiss)
    }
}
