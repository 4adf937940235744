package app.room.ui4;

import android.view.View;

import com.live.darling.data.model.localmodel.im.ChatReferer;
import com.live.darling.data.model.localmodel.im.ChatSource;
import com.live.darling.data.model.room.RoomUserInfo;
import com.live.darling.libs.im.core.model.ConversationType;

/**
 * user must be non-null with a base user, since onClick reads them without checks.
 */
public final class PrivateChatClickListener implements View.OnClickListener {
    public final RoomUserCardFragment fragment;
    public final RoomUserInfo user;

    @Override
    public final void onClick(View view) {
        RoomUserCardFragment this$0 = this.fragment;
        int i = RoomUserCardFragment.ZERO;
        // The conversation is keyed by getRealUid, while the stat below uses viewedUserId. The
        // referer is ChatReferer.UserCard's report name (a value class, out of Java's reach).
        androidx.compose.material.v1_2.openChat(String.valueOf(this.user.getBaseUser().getRealUid()), ConversationType.PRIVATE, ChatSource.Room, "profile_card", null);
        androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(this$0.viewedUserId), "message");
    }

    public PrivateChatClickListener(RoomUserInfo roomUserInfo, RoomUserCardFragment roomUserCardFragment) {
        this.user = roomUserInfo;
        this.fragment = roomUserCardFragment;
    }
}
