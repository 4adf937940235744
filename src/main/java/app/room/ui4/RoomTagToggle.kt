/*
 * Toggles the selected room tag: picking the tag already selected clears the selection to null,
 * and any other tag replaces it.
 */
package app.room.ui4

import com.live.darling.data.model.room.RoomTag

class RoomTagToggle(private val fragment: RoomCreateFragment) : (RoomTag) -> Unit {
    override fun invoke(tag: RoomTag) {
        val tagState = fragment.createViewModel.selectedTagState
        val current = tagState.value
        tagState.value = if (current == tag) null else tag
    }
}
