/*
 * ModeState carrying a list of RoomModeCategoryAndConfig. The list reference is kept as passed, so
 * later changes to that list show through.
 */
package app.live.room;

import com.live.darling.data.model.room.RoomModeCategoryAndConfig;

import java.util.List;

public final class ModeListState extends ModeState {
    public final List<RoomModeCategoryAndConfig> modeConfigs;

    public ModeListState(List<RoomModeCategoryAndConfig> modeConfigs) {
        this.modeConfigs = modeConfigs;
    }
}
