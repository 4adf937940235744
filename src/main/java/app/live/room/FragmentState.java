/*
 * Abstract ViewEvent that carries the FragmentManager to show UI in. NoFragmentState adds nothing
 * to it, while UserInfoFragmentState adds the RoomUserInfo of one room user.
 */
package app.live.room;

import androidx.fragment.app.FragmentManager;

import app.base2.ViewEvent;

import com.live.darling.data.model.room.RoomUserInfo;

public abstract class FragmentState extends ViewEvent {
    public final FragmentManager fragmentManager;

    public FragmentState(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static final class NoFragmentState extends FragmentState {
        /**
         * The manager the owner's gift panel is shown in (the bottom bar's child manager).
         */
        public NoFragmentState(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    public static final class UserInfoFragmentState extends FragmentState {
        public final RoomUserInfo userInfo;

        /**
         * Stores both the manager and userInfo exactly as given, with no null check, so consumers
         * must handle null themselves.
         */
        public UserInfoFragmentState(FragmentManager fragmentManager, RoomUserInfo userInfo) {
            super(fragmentManager);
            this.userInfo = userInfo;
        }
    }
}
