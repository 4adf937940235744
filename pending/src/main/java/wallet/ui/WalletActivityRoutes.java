package wallet.ui;

import com.dalrarel.live.wallet.ui.WalletActivity.CloseActivityAction;
import com.dalrarel.live.wallet.ui.WalletActivity.OpenWithdrawAction;
import com.dalrarel.live.wallet.ui.WalletActivity.OpenTradeRecordingAction;

/**
 * Supplies the wallet activity's withdraw, trade-record and close actions.
 */
public interface WalletActivityRoutes {
    OpenWithdrawAction payRoute();

    OpenTradeRecordingAction historyRoute();

    CloseActivityAction detailRoute();
}
