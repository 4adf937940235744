/*
 * One-shot injection for HiltWalletDetailActivity. On the first context-available callback it sets
 * injected, casts the generated component to WalletDetailNavigator and calls inject; later
 * callbacks do nothing.
 */
package wallet.ui;

public final class WalletDetailBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltWalletDetailActivity activity;


    public WalletDetailBackCallback(HiltWalletDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltWalletDetailActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Inject the activity once.
            WalletDetailNavigator injector = (WalletDetailNavigator) hiltActivity.generatedComponent();
            injector.inject();
        }
    }

}
