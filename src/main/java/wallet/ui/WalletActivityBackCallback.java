/*
 * Injects a HiltWalletActivity the first time its context becomes available; the activity
 * registers this listener in its constructor. The flag is set before the call, so injection runs
 * at most once even if it throws. An activity that is not a WalletActivity fails the cast.
 */
package wallet.ui;

import com.dalrarel.live.wallet.ui.WalletActivity;

public final class WalletActivityBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltWalletActivity activity;


    public WalletActivityBackCallback(HiltWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltWalletActivity hiltWalletActivity = this.activity;
        if (!hiltWalletActivity.injected) {
            hiltWalletActivity.injected = true;
            // Inject the activity once.
            RechargeSuccessListener injector = (RechargeSuccessListener) hiltWalletActivity.generatedComponent();
            WalletActivity walletActivity = (WalletActivity) hiltWalletActivity;
            injector.onRechargeSuccess();
        }
    }

}
