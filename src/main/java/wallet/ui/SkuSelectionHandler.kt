package wallet.ui

import com.live.darling.data.model.wallet.SkuInfo

class CancelDialog(val dialog: RechargePayDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAnimatedSuper()
    }
}

/**
 * SKU 선택 시 처리 핸들러 - 결제 후 Dialog 닫기 포함.
 */
class SkuSelectionHandler(
    private val dialog: RechargePayDialog,
    private val skuPayHandler: SkuPayClickHandler // 결제 위임
) : SkuProvider {

    /**
     * Payment is delegated before the dialog is dismissed.
     */
    override fun onSkuSelected(sku: SkuInfo) {
        skuPayHandler.onSkuSelected(sku)
        dialog.dismissAnimatedSuper()
    }

    /**
     * Dismisses the dialog without paying.
     */
    override fun getSkuAction(): () -> Unit = CancelDialog(dialog)
}
