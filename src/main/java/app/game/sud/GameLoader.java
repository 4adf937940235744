package app.game.sud;

/**
 * The game engine's start-up, as GiftView.sendGift reports it.
 */
public interface GameLoader {
    /** The outcome of one engine init. */
    interface Callback {
        void onSuccess();

        void onFailure(int code, String message);
    }
}
