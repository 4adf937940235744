/*
 * BaseFeatureService carrying a RoomUserInfo. It passes 0 to its superclass constructor.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.room.RoomUserInfo;

public final class RoomUserState extends BaseFeatureService {
    public final RoomUserInfo userInfo;

    public RoomUserState(RoomUserInfo userInfo) {
        super(0);
        this.userInfo = userInfo;
    }
}
