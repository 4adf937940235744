/*
 * Creates a RoomUserCardFragment whose arguments hold the given uid under the key uid.
 */
package app.room.ui4;

import android.os.Bundle;

public final class UserDialogFactory {
    /**
     * Any long is stored as given; zero and negative ids are not checked.
     */
    public static final RoomUserCardFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        RoomUserCardFragment fragment = new RoomUserCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
