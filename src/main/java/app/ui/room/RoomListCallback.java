/*
 * Callback reached through the generated component once context is available.
 */
package app.ui.room;

public interface RoomListCallback {
    void onRoomListReady();
}
