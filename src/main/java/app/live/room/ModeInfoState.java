/*
 * ModeState carrying a RoomModeInfo, stored as given without a null check.
 */
package app.live.room;

import com.live.darling.data.model.room.RoomModeInfo;

public final class ModeInfoState extends ModeState {
    public final RoomModeInfo modeInfo;

    public ModeInfoState(RoomModeInfo modeInfo) {
        this.modeInfo = modeInfo;
    }
}
