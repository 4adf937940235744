/*
 * Contract exposing Compose state for a room's title, notice, lock, tag list, one tag, mode config
 * and a count. Composables that read these states recompose when the values change.
 */
package app.live.room;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.live.darling.data.model.room.RoomModeConfig;
import com.live.darling.data.model.room.RoomTag;

public interface RoomStateHolder {
    ParcelableSnapshotMutableState getTitleState();
    ParcelableSnapshotMutableState getNoticeState();
    ParcelableSnapshotMutableState getLockState();
    androidx.compose.runtime.snapshots.SnapshotStateList<RoomTag> getTags();
    androidx.compose.runtime.MutableState<RoomModeConfig> getModeConfigState();
    androidx.compose.runtime.MutableState<RoomTag> getTagState();
    androidx.compose.runtime.MutableState<Integer> getCountState();
}
