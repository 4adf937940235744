package app.game.sud;

/**
 * A game package preload (GiftView.showConfirm) failed with this error code.
 */
public interface BalanceCallback {
    void onFailure(int errCode);
}
