/*
 * ErrorState carrying a RoomUserInfo, stored as given without a null check.
 */
package app.live.room;

import com.live.darling.data.model.room.RoomUserInfo;

public final class UserInfoState extends ErrorState {
    public final RoomUserInfo userInfo;

    public UserInfoState(RoomUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
