/*
 * Builds the create-room sheet as one scrolling column. Its shown values come from the fragment's
 * createViewModel, and its user actions go to the InputComposeHelper callbacks, with one
 * exception: the mode tab row and the pager write selectedIndexState directly. Because both
 * controls read and write that one state, picking a tab moves the pager and swiping the pager
 * moves the tab row.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.room.ui.CategoryPager
import app.room.ui.CategoryTabRow
import app.room.ui.RoomTagSelector
import app.ui.components.LoadingButton
import com.live.darling.R
import com.live.darling.data.model.room.RoomPerm

/**
 * The create-room sheet: the room name (with a new random name on refresh), the permission row
 * that opens the permission sheet, the mode picker, the tags, and the create button.
 */
@Composable
fun RoomCreateContent(fragment: RoomCreateFragment, actions: InputComposeHelper) {
    // Each state is read through .value inside composition, so a change to any of them recomposes
    // the sheet.
    val model = fragment.createViewModel
    val textColor = colorResource(R.color.zy)
    // clip comes before background so the fill gets the rounded top corners. verticalScroll comes
    // before padding, so the 16dp padding scrolls with the content.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.tg))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The field always shows nameState, so typed text appears only once onNameChange
            // writes it back into that state. weight(1f) leaves room for the refresh button.
            TextField(model.nameState.value, actions.onNameChange, Modifier.weight(1f), singleLine = true)
            IconButton(actions.onRefreshName) { Icon(Icons.Default.Refresh, null, tint = textColor) }
        }
        // padding comes after clickable, so the 8dp vertical padding is part of the touch area.
        Row(Modifier.fillMaxWidth().clickable(onClick = actions.onPermission).padding(vertical = 8.dp)) {
            Text(stringResource(R.string.fp), Modifier.weight(1f), color = textColor, fontWeight = FontWeight.Bold)
            // Any value other than ROOM_PERM_OPEN, including an unknown one, falls to R.string.w_.
            val open = model.permissionState.value == RoomPerm.ROOM_PERM_OPEN
            Text(stringResource(if (open) R.string.ri else R.string.w_), color = textColor)
        }
        Text(stringResource(R.string.dn), color = textColor, fontWeight = FontWeight.Bold)
        val modes = model.modesState.value
        val selectedIndex = model.selectedIndexState
        // mapNotNull drops modes whose roomModeCategory is null, so those modes get no tab label.
        CategoryTabRow(Modifier, modes.mapNotNull { it.roomModeCategory }, selectedIndex.value) { selectedIndex.value = it }
        // The pager gets the full modes list and configState. A page change writes selectedIndex,
        // and a mode choice goes to onModeSelect.
        CategoryPager(
            Modifier.fillMaxWidth().height(120.dp),
            modes,
            selectedIndex.value,
            model.configState.value,
            actions.onModeSelect
        ) { selectedIndex.value = it }
        // The highlighted tag comes from selectedTagState, and taps go to onTagToggle.
        RoomTagSelector(tags = model.tags, selectedTag = model.selectedTagState.value, onTagSelected = actions.onTagToggle)
        // The button text is the platform's android.R.string.ok.
        LoadingButton(onClick = actions.onCreate) { Text(stringResource(android.R.string.ok)) }
    }
}
