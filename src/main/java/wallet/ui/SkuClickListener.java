package wallet.ui;

import com.live.darling.data.model.wallet.SkuInfo;

/**
 * Callback invoked with a chosen SKU.
 */
public interface SkuClickListener {
    /**
     * SkuPayClickHandler routes this on the SKU's jump type and then logs.
     */
    void onSkuSelected(SkuInfo sku);
}
