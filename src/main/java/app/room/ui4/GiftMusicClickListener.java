/*
 * Click listener that, by type, sends a user-card gift request, opens the music dialog from a seat
 * fragment, or hangs up a waiting video call. Type 0 needs a RoomUserCardFragment, 1 a
 * RoomSeatFragment, and any other value a VideoCallWaitingFragment. The host is cast at click
 * time, and a mismatch throws ClassCastException.
 */
package app.room.ui4;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel;
import com.live.darling.data.model.room.RoomUserInfo;

import call.ui.VideoCallWaitingFragment;
import app.live.gift.RoomSeatFragment;
import app.live.room.FragmentState;

public final class GiftMusicClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment host;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Fragment fragment = this.host;
        switch (i) {
            case 0:
                RoomUserCardFragment roomUserCardFragment = (RoomUserCardFragment) fragment;
                int i2 = RoomUserCardFragment.ZERO;
                RoomUserInfo roomUserInfo = roomUserCardFragment.getRoomUserViewModel().getUserInfo();
                // Without loaded user info no gift event is sent, but the card still dismisses and
                // the "gift" click is still reported.
                if (roomUserInfo != null) {
                    // The event carries the card's parent fragment manager, not its child manager,
                    // together with the user info.
                    roomUserCardFragment.getGiftPanelViewModel().dispatchEvent(new FragmentState.UserInfoFragmentState(roomUserCardFragment.getParentFragmentManager(), roomUserInfo));
                }
                roomUserCardFragment.dismissWithAnimation();
                androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(roomUserCardFragment.viewedUserId), "gift");
                return;
            case 1:
                RoomSeatFragment roomSeatFragment = (RoomSeatFragment) fragment;
                // A new LiveRoomMusicDialog is built on every click and shown in the seat
                // fragment's child manager, tagged with its class name.
                new LiveRoomMusicDialog().show(roomSeatFragment.getChildFragmentManager(), "LiveRoomMusicDialog");
                return;
            default:
                VideoCallWaitingFragment videoCallWaitingFragment = (VideoCallWaitingFragment) fragment;
                videoCallWaitingFragment.hangUp();
                return;
        }
    }

    public GiftMusicClickListener(Fragment fragment, int type) {
        this.type = type;
        this.host = fragment;
    }
}
