package wallet.ui;

import com.live.darling.data.model.wallet.RechargeInfo;

/**
 * Callbacks for choosing or cancelling a recharge.
 */
public interface RechargeCallbacks {


    void onRechargeCancel();

    /**
     * Receives a whole RechargeInfo, not a single SkuInfo.
     */
    void onRechargeSelected(RechargeInfo sku);
}
