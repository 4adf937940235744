package app.room.ui5

import com.live.darling.data.model.room.RoomTag

class TagSelectHandler(
    private val viewModel: RoomSettingsDialog
) : (RoomTag) -> Unit {
    /**
     * Compares with equals, so an equal but distinct tag also clears.
     */
    override fun invoke(tag: RoomTag) {
        // Selecting the already selected tag clears the selection
        viewModel.viewModel.selectedTag.value = if (viewModel.viewModel.selectedTag.value == tag) null else tag
    }
}
