/*
 * Implements RechargeCallbacks by turning a chosen RechargeInfo into one payment step. An empty
 * SKU list shows a toast. A single google_play SKU dispatches ConfirmPay to skuPayViewModel
 * directly, and a single SKU of any other pay type goes through SkuPayClickHandler. Several SKUs
 * open RechargePayDialog. Cancelling resets the recharge list's pay-type selection to
 * PAY_TYPE_ALL.
 */
package wallet.ui

import android.os.Bundle
import androidx.compose.material3.o0_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalrarel.live.wallet.data.PayType
import com.dalrarel.live.wallet.viewmodel.RechargeEvent
import com.dalrarel.live.wallet.viewmodel.RechargeIntent
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.SkuPayViewModel
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.data.model.wallet.RechargeInfo

/**
 * 충전 결제 처리 핸들러 - 결제 흐름만 캡슐화.
 */
class RechargePaymentHandler(
    private val referer: String,
    private val sessionId: String,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val walletViewModel: WalletViewModel,
    private val skuPayViewModel: SkuPayViewModel,
    private val rechargeListViewModel: RechargeListViewModel
) : RechargeCallbacks {

    override fun onRechargeSelected(info: RechargeInfo) {
        /**
         * 충전 리스트에서 상품 선택 → 결제 플로우 시작.
         *
         * SKU 개수에 따라 2가지 결제 경로:
         * - SKU 1개: 바로 결제
         * - SKU 2개+: 결제 수단 선택 Dialog 표시
         */
        if (info.skuInfos.isEmpty()) {
            // Returning here is what makes the first() call below safe; without the guard an empty
            // list would throw NoSuchElementException.
            o0_2.showToast("Sku list is empty")
            return
        }
        val hasSingleSku = info.skuInfos.size == 1
        // Taken before the branch, but only the single-SKU path uses it; the multi-SKU path passes
        // the whole info to the dialog.
        val skuInfo = info.skuInfos.first()

        if (hasSingleSku) {
            // 케이스: 빠른 결제 (SKU 1개)
            if (skuInfo.payType == "google_play") {
                // The seventh argument is "1" only when sourceStateView currently holds a
                // non-null, non-empty value, otherwise "0".
                o0_2.a3(
                    skuInfo.sku,
                    info.amount.toString(),
                    info.price.toString(),
                    referer,
                    "1",
                    if (!walletViewModel.sourceStateView.value.isNullOrEmpty()) "1" else "0",
                    sessionId,
                    320
                )
                // The google_play path pays without SkuPayClickHandler, handing the activity, the
                // full info and the chosen SKU to the view model as one event.
                skuPayViewModel.dispatchEvent(RechargeEvent.ConfirmPay(activity, info, skuInfo))
            } else {
                // A fresh handler is built for each selection, with false as its third argument,
                // and is used once for this SKU.
                SkuPayClickHandler(
                    sessionId,
                    referer,
                    false,
                    info,
                    activity,
                    skuPayViewModel
                ).onSkuSelected(skuInfo)
            }
        } else {
            // 케이스: 정상 결제 (SKU 2개+) - 결제 수단 선택 Dialog 표시
            val payDialog = RechargePayDialog().apply {
                // The dialog receives referer, session id and the whole RechargeInfo through its
                // arguments Bundle rather than constructor parameters.
                arguments = Bundle().apply {
                    putString("referer", referer)
                    putString("session_id", sessionId)
                    putParcelable("recharge_info", info)
                }
            }
            payDialog.show(fragmentManager, "pay_select_dialog")
        }
    }

    override fun onRechargeCancel() {
        // Cancelling does not touch the payment view models; it only resets the list's pay-type
        // selection to all types.
        rechargeListViewModel.dispatchEvent(RechargeIntent.SelectPayType(PayType.PAY_TYPE_ALL))
    }
}
