package app.live.room;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Parcelable snapshot states can be saved and restored; roomId and memberCount use long states
 * that avoid boxing.
 */
public interface RoomUiState {
    ParcelableSnapshotMutableState getTitle();
    ParcelableSnapshotMutableState getSeatStates();
    ParcelableSnapshotMutableState getOwnerInfo();
    ParcelableSnapshotMutableState getQueueState();
    ParcelableSnapshotMutableState getAvatar();
    ParcelableSnapshotMutableState getBackground();
    ParcelableSnapshotMutableState getDescription();
    ParcelableSnapshotMutableLongState getRoomId();
    ParcelableSnapshotMutableState getLoading();
    ParcelableSnapshotMutableLongState getMemberCount();
    ParcelableSnapshotMutableState getOnlineState();
    ParcelableSnapshotMutableState getTheme();
    ParcelableSnapshotMutableState getVisible();
    /**
     * The only entry with a declared value type, String.
     */
    androidx.compose.runtime.State<String> getKeyword();
}
