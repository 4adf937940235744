package app.live.room3;

/**
 * Implemented by the generated component; the activity casts its component to this type to inject
 * itself.
 */
public interface ChatRoomActivityInjector {

    /**
     * Injects dependencies into the {@link com.dalrarel.feature.live.chat.ui.ChatRoomActivity activity}.
     */
    void injectActivity3();

}
