package app.live.room3;

/**
 * Implemented by the generated component; RoomActivityBase casts its component to this type.
 */
public interface RoomActivityInjector {

    /**
     * Injects dependencies into the {@link RoomActivity activity}.
     */
    void injectRoomActivity();

}
