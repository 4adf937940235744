/*
 * ErrorState carrying a RoomModeInfo, stored as given without a null check.
 */
package app.live.room;

import com.live.darling.data.model.room.RoomModeInfo;

public final class ModeChangedState extends ErrorState {
    public final RoomModeInfo modeInfo;

    public ModeChangedState(RoomModeInfo modeInfo) {
        this.modeInfo = modeInfo;
    }
}
