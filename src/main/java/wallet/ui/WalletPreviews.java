/*
 * Built once when the class loads. It holds three SkuInfo entries titled Item 0 to Item 2, each
 * with its index as the first argument, JumpType None and empty or zero other fields, all wrapped
 * in a single RechargeInfo.
 */
package wallet.ui;

import com.live.darling.data.model.wallet.RechargeInfo;
import com.live.darling.data.model.wallet.SkuInfo;

import java.util.ArrayList;

/**
 * Sample data backing wallet module previews.
 */
public final class WalletPreviews {

    public static final RechargeInfo SAMPLE_RECHARGE;

    static {
        // Generate representative preview data for recharge flows.
        int i;

        ArrayList skus = new ArrayList(3);
        i = 0;
        while (i < 3) {
            SkuInfo sku;
            String title;
            title = "Item " + i;
            sku = new SkuInfo(i, "", 0L, "", com.live.darling.data.model.wallet.JumpType.None, "", "", title, "");

            skus.add(sku);
            i++;
        }
        RechargeInfo rechargeInfo = new RechargeInfo(1L, null, 0L, 0L, "0", 0, 0L, "", "", "", skus);

        SAMPLE_RECHARGE = rechargeInfo;
    }
}
