/*
 * Click listener that leaves the current room through RoomManager with true and
 * RoomLevelType.MIN_EXIT; MiniRoomView sets it on its imageView.
 */
package app.room.ui;

import android.view.View;

import com.live.darling.data.model.localmodel.live.RoomLevelType;

import app.room.RoomManager;

public final class ExitRoomClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RoomManager.getInstance().exitRoom(true, RoomLevelType.MIN_EXIT);
    }
}
