package call;

import com.live.darling.data.model.user.CoreUserInfo;
import com.live.darling.data.model.user.UserAvatar;

import app.gift4.UserInfo2;

public final class CoreUserInfoMapper {
    public static final CoreUserInfo toCoreUserInfo(UserInfo2 data) {
        // Only uid, nickname and avatar URL are copied; every other CoreUserInfo and UserAvatar
        // field keeps its default.
        return new CoreUserInfo(data.getUid(), data.getNickname(), new UserAvatar(data.getAvatar(), "", ""), com.live.darling.data.model.user.Gender.None, "", null, "");
    }
}
