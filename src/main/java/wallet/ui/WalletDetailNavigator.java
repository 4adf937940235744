package wallet.ui;

/**
 * Injector for the wallet detail activity.
 */
public interface WalletDetailNavigator {
    /**
     * WalletDetailBackCallback calls this at most once per activity, after setting injected.
     */
    void inject();
}
