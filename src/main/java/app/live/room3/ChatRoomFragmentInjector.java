package app.live.room3;

/**
 * Implemented by the generated component; InjectableFragment casts its component to this type.
 */
public interface ChatRoomFragmentInjector {

    /**
     * Injects dependencies into the {@link ChatRoomFragment fragment}.
     */
    void injectFragment();

}
