package wallet.ui;

import com.dalrarel.live.wallet.ui.ShowToastFunction;

import g20.a_2;

import t10.n_2;

/**
 * Adds a retry action and a toast function to the recharge callbacks.
 */
public interface WalletDetailView extends RechargeCallbacks {
    a_2<n_2> getRetryAction();

    ShowToastFunction getSourceListener();
}
