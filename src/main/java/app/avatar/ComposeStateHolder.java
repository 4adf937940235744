package app.avatar;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Every getter returns a ParcelableSnapshotMutableState, which can be written to a Parcel.
 */
public interface ComposeStateHolder {

    ParcelableSnapshotMutableState getSelectedState();

    ParcelableSnapshotMutableState getTextState();

    ParcelableSnapshotMutableState getEnabledState();

    ParcelableSnapshotMutableState getFocusState();

}
