/*
 * Builds a RoomOnlineListFragment whose arguments Bundle holds only the options passed as
 * non-null.
 */
package app.room.ui4;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class OnlineInviteDialogs {

    /**
     * Example: newInstance(false, null) stores room_online_user_need_invite_btn as false and
     * leaves out room_invite_up_mic_seat_index entirely.
     */
    public static final RoomOnlineListFragment newInstance(@Nullable Boolean needInviteBtn, @Nullable Long upMicSeatIndex) {
        Bundle bundle = new Bundle();
        if (needInviteBtn != null)
            bundle.putBoolean("room_online_user_need_invite_btn", needInviteBtn);
        if (upMicSeatIndex != null)
            bundle.putLong("room_invite_up_mic_seat_index", upMicSeatIndex);

        RoomOnlineListFragment fragment = new RoomOnlineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
