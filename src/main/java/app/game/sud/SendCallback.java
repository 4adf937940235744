package app.game.sud;

/**
 * A game package preload (GiftView.showConfirm) finished for this game id.
 */
public interface SendCallback {
    void onSuccess(String mgId);
}
