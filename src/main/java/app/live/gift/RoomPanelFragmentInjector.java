/*
 * Injection entry point that the room panel Hilt component must implement.
 */
package app.live.gift;

public interface RoomPanelFragmentInjector {
    void injectRoomPanelFragment();
}
