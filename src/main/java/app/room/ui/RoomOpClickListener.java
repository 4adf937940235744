/*
 * Click listener that asks RoomManager to enter the room from the floating ball; MiniRoomView sets
 * it on its image.
 */
package app.room.ui;

import android.view.View;

import app.room.RoomManager;

public final class RoomOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RoomManager.getInstance().enterFromFloatingBall();
    }
}
