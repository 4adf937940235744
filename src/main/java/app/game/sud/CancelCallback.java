package app.game.sud;

/**
 * Progress of a game package preload (GiftView.showConfirm): bytes done for this game id.
 */
public interface CancelCallback {
    void onProgress(String mgId, long progress);
}
