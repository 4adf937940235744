/*
 * Handles a chosen SKU by routing on its jump type and then recording the choice. H5 and DeepLink
 * SKUs are sent on through their jump URL. Every other jump type dispatches a ConfirmPay event to
 * the view model carrying the host activity, the recharge info and the SKU. In every case the SKU
 * id, the recharge amount and price, a source label, the pay type and sourcePage are then passed
 * to o0_2.a3.
 */
package wallet.ui;

import androidx.compose.material.v1_2;

import com.dalrarel.live.wallet.viewmodel.RechargeEvent;
import com.dalrarel.live.wallet.viewmodel.SkuPayViewModel;
import com.live.darling.data.model.wallet.JumpType;
import com.live.darling.data.model.wallet.RechargeInfo;
import com.live.darling.data.model.wallet.SkuInfo;

/**
 * 构造 SKU 点击处理器。
 *
 * @param paymentSource   支付来源页面标识。
 * @param isPopup         是否为弹窗发起的支付。
 * @param rechargeInfo    当前充值信息。
 * @param host            Fragment 宿主。
 * @param viewModel       充值 ViewModel。
 */
public final class SkuPayClickHandler implements SkuClickListener {

    public final String sourcePage;

    public final String paymentSource;

    public final boolean isPopup;

    public final RechargeInfo rechargeInfo;

    public final androidx.fragment.app.FragmentActivity host;

    public final SkuPayViewModel viewModel;

    public SkuPayClickHandler(
            String sourcePage,
            String paymentSource,
            boolean isPopup,
            RechargeInfo rechargeInfo,
            androidx.fragment.app.FragmentActivity host,
            SkuPayViewModel viewModel) {
        this.sourcePage = sourcePage;
        this.paymentSource = paymentSource;
        this.isPopup = isPopup;
        this.rechargeInfo = rechargeInfo;
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSkuSelected(SkuInfo sku) {
        JumpType jumpType = sku.getJumpType();
        v1_2 router = v1_2.c;
        // sku and its jump type must be non-null, because switching on a null enum throws
        // NullPointerException before any routing or recording happens.
        switch (jumpType) {
            case H5:
                router.openWebPage(sku.getJumpUrl(), false);
                break;
            case DeepLink:
                v1_2.openLink(sku.getJumpUrl(), host);
                break;
            default:
                viewModel.dispatchEvent(new RechargeEvent.ConfirmPay(host, rechargeInfo, sku));
                break;
        }
        String skuId = sku.getSku();
        String amount = String.valueOf(rechargeInfo.getAmount());
        String price = String.valueOf(rechargeInfo.getPrice());
        String source;
        // A popup overrides the caller's source: when isPopup is true the label is
        // payment_method_popup even if paymentSource is set.
        if (isPopup) {
            source = "payment_method_popup";
        } else {
            source = paymentSource;
        }

        androidx.compose.material3.o0_2.a3(skuId, amount, price, source, sku.getPayType(), null, this.sourcePage, 352);
    }
}
