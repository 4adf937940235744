/*
 * Draws a rounded-top settings panel as one Compose column with a drag handle, a room-name field,
 * mode, tag and permission sections, and a confirm button. Every value shown is read from the
 * state holders that RoomSettingsState returns, so the panel recomposes when they change. User
 * edits go only to the nullable RoomSettingsCallbacks, with one exception: the selected category
 * index is written straight into roomState. The section extensions run on ColumnScope and must be
 * called inside RoomSettingsSheet's column, which fixes their top-to-bottom order.
 */
package valbevik

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.live.darling.R
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege
import com.live.darling.data.model.room.RoomPerm
import dimens.dpToSp
import roomsettings.RoomModeConfigList
import roomsettings.RoomModeTabs
import roomsettings.RoomTagList
import roomstate.RoomSettingsState
import widgets.AppButtons
import widgets.InputField

/**
 * Every parameter has a default, so the sheet can be called with no arguments. With callbacks left
 * null, every edit and tap except a category tab change is dropped.
 */
@Composable
fun RoomSettingsSheet(
    roomState: RoomSettingsState = DefaultRoomSettingsState(),
    privilege: State<UserInRoomOptPrivilege> = mutableStateOf(UserInRoomOptPrivilege()),
    callbacks: RoomSettingsCallbacks? = null
) {
    // The clip comes before background, so the fill follows the 16dp top corners while the bottom
    // corners stay square.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.xrr))
    ) {
        // Top handle bar
        Box(
            modifier = Modifier.height(24.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The 10dp padding above and below plus the 4dp bar height add up to 24dp, which fills
            // the enclosing Box exactly.
            Spacer(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .width(39.dp)
                    .height(4.dp)
                    .background(colorResource(R.color.ls), RoundedCornerShape(2.dp))
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.xv),
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(R.color.zy),
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(44.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.h7), RoundedCornerShape(6.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field only forwards text to onNameChange and shows roomState.roomName(). A
            // keystroke appears only after the caller writes it back into that state, so with null
            // callbacks the text never changes. It is also capped by maxLength 20.
            InputField(
                value = roomState.roomName().value,
                onValueChange = { text ->
                    callbacks?.onNameChange?.invoke(text)
                },
                modifier = Modifier.weight(1f).height(44.dp),
                maxLines = 1,
                fontSize = dpToSp(14.dp),
                textColor = colorResource(R.color.zy),
                maxLength = 20,
                placeholder = null,
                horizontalPadding = 0.dp
            )
            // Tapping the 26dp icon fires onNameIconClick and does not touch the name state.
            Image(
                painter = painterResource(R.drawable.rx),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .clickable { callbacks?.onNameIconClick?.invoke() }
            )
        }
        // These calls set the on-screen order of the sections. TagSection may emit nothing, in
        // which case the permission section follows the modes directly.
        ModeSection(roomState, callbacks)
        TagSection(roomState, callbacks)
        PermissionSection(roomState, callbacks)
        Spacer(modifier = Modifier.height(15.dp))
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The confirm button only forwards to onConfirm. Any saving of the edited values is
            // left to the callback's owner.
            AppButtons.PrimaryButton(
                text = stringResource(R.string.lk),
                onClick = { callbacks?.onConfirm?.invoke() }
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * Shows a header and a tappable row holding the current permission label and a trailing arrow
 * icon. The row does not change the permission itself; it only fires onPermClick.
 */
@Composable
fun ColumnScope.PermissionSection(roomState: RoomSettingsState, callbacks: RoomSettingsCallbacks?) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.lw),
        modifier = Modifier.padding(start = 16.dp),
        color = colorResource(R.color.zy),
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Medium
    )
    Spacer(modifier = Modifier.height(14.dp))
    // clickable sits after the outer 16dp padding and before the inner 12dp padding. The touch
    // area therefore spans the full grey 44dp row but not the side margins.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(44.dp)
            .fillMaxWidth()
            .clickable { callbacks?.onPermClick?.invoke() }
            .background(colorResource(R.color.h7), RoundedCornerShape(6.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when has no else branch, so it must cover every RoomPerm value and fails to compile
        // if one is added. ROOM_PERM_NINE maps to empty text, so only the arrow shows for it.
        val permText = when (roomState.roomPerm().value) {
            RoomPerm.ROOM_PERM_NINE -> ""
            RoomPerm.ROOM_PERM_OPEN -> stringResource(R.string.ri)
            RoomPerm.ROOM_PERM_PRIVATE -> stringResource(R.string.mr)
            RoomPerm.ROOM_PERM_PASSWORD -> stringResource(R.string.w_)
        }
        Text(
            text = permText,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.zy),
            fontSize = dpToSp(14.dp),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(R.drawable.s0),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * The tabs get only the categories whose roomModeCategory is non-null, while RoomModeConfigList
 * gets the full modeCategories list. Both read and write the same selectedCategoryIndex.
 */
@Composable
fun ColumnScope.ModeSection(roomState: RoomSettingsState, callbacks: RoomSettingsCallbacks?) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.lu),
        modifier = Modifier.padding(start = 16.dp),
        color = colorResource(R.color.zy),
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Medium
    )
    val categories = roomState.modeCategories().value.mapNotNull { it.roomModeCategory }
    RoomModeTabs(
        modifier = Modifier.padding(horizontal = 11.dp),
        modes = categories,
        checkedIdx = roomState.selectedCategoryIndex().value,
        onSelectTab = { index ->
            roomState.selectedCategoryIndex().value = index
        }
    )
    // Choosing a config only fires onModeChanged. The highlighted config changes only once the
    // caller updates currentModeConfig.
    RoomModeConfigList(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        categories = roomState.modeCategories().value,
        checkedIdx = roomState.selectedCategoryIndex().value,
        current = roomState.currentModeConfig().value,
        onSelectModeConfig = { config ->
            callbacks?.onModeChanged?.invoke(config)
        },
        onSelectTab = { index ->
            roomState.selectedCategoryIndex().value = index
        }
    )
}

/**
 * Draws the tag header and list, or nothing at all when there are no tags.
 */
@Composable
fun ColumnScope.TagSection(roomState: RoomSettingsState, callbacks: RoomSettingsCallbacks?) {
    val tags = roomState.getTags()
    val currentTag = roomState.selectedTag().value
    val showTagSetting = tags.isNotEmpty()
    // The early return comes before the spacer and header are emitted, so an empty tag list leaves
    // no 16dp gap or stray title.
    if (!showTagSetting) {
        return
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.ae),
        modifier = Modifier.padding(start = 16.dp),
        color = colorResource(R.color.zy),
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Medium
    )
    // A tag tap goes only to onTagChanged. currentTag is read from selectedTag(), so the highlight
    // moves only when the caller updates that state.
    RoomTagList(
        modifier = Modifier.padding(start = 16.dp, top = 15.dp, end = 16.dp),
        tags = tags,
        currentTag = currentTag,
        onTagChange = { tag ->
            callbacks?.onTagChanged?.invoke(tag)
        }
    )
}
