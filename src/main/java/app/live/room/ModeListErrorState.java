package app.live.room;

/**
 * The mode list failed to load (LoadRoomModes sets it; the mode panel shows its error view).
 */
public final class ModeListErrorState extends ModeState {
}
