package app.live.room;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.live.darling.data.model.room.RoomModeConfig;
import com.live.darling.data.model.room.RoomTag;

/**
 * Title, notice and lock are exposed as snapshot state. Callers read and write through each
 * returned holder rather than a copied value.
 */
public interface RoomStateHolder {
    ParcelableSnapshotMutableState getTitleState();
    ParcelableSnapshotMutableState getNoticeState();
    ParcelableSnapshotMutableState getLockState();
    h1.u_2<RoomTag> getTags();
    x0.q1_2<RoomModeConfig> getModeConfigState();
    x0.q1_2<RoomTag> getTagState();
    x0.q1_2<Integer> getCountState();
}
