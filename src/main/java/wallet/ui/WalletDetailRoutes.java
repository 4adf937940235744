/*
 * Supplies the FinishAction used for the transaction route.
 */
package wallet.ui;

import com.dalrarel.live.wallet.ui.WalletDetailActivity.FinishAction;

public interface WalletDetailRoutes {
    FinishAction transactionRoute();
}
