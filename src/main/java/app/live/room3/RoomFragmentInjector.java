package app.live.room3;

/**
 * Implemented by the generated component; InjectableRoomFragment casts its component to this type.
 */
public interface RoomFragmentInjector {

    /**
     * Injects dependencies into the {@link GameRoomFragment fragment}.
     */
    void injectRoomFragment();

}
