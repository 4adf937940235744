/*
 * Interface for types that expose one Compose parcelable snapshot state.
 */
package app.live.room;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public interface StateHolder {

    ParcelableSnapshotMutableState getState();
}
