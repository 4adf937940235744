/*
 * Handles a tap that expands the public screen. It passes the binding's expandView to
 * AuthUtils.setVisible, then sends a room_public_screen_expand statistics event tagged with the
 * room id from the fragment's enter info.
 */
package app.live.room3;

import android.view.View;

import animation.core.AppUtils;
import app.chat2.GameRoomBinding;
import app.logging.AppLogger;
import app.misc2.EventTracker;
import app.security.AuthUtils;

public final class PublicScreenExpandListener implements View.OnClickListener {
    public final GameRoomBinding binding;
    public final GameRoomFragment fragment;

    public PublicScreenExpandListener(GameRoomBinding binding, GameRoomFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        AuthUtils.setVisible(this.binding.expandView);
        // The id is converted to text once, so the prepared action string and the room_id field
        // carry the same value.
        String roomId = String.valueOf(this.fragment.getEnterInfo().getRoomId());
        EventTracker tracker = AppUtils.prepareRequest("action:room_public_screen_expand,room_id:", roomId,
                AppLogger.instance, "StatisticUtil", "room_public_screen_expand");
        tracker.put("room_id", roomId);
        tracker.priority = 0;
        tracker.send();
    }
}
