/*
 * Adds a retry action and a ShowToastFunction to the recharge cancel and select callbacks.
 */
package wallet.ui;

import com.dalrarel.live.wallet.ui.ShowToastFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface WalletDetailView extends RechargeCallbacks {
    Function0<Unit> getRetryAction();

    ShowToastFunction getSourceListener();
}
