/*
 * Callbacks that RoomPunishFragment implements for its feedback and confirm actions.
 */
package app.room.ui4;

public interface RoomPunishCallbacks {
    void onFeedbackClicked();
    void onPunishConfirmed();
}
