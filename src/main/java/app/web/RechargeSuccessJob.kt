/*
 * Each time the wallet recharge-balance flow emits, sends a recharge_success request with an empty
 * map to the page in the web view. Collecting runs in the fragment's lifecycleScope, so it ends
 * when that scope is cancelled.
 */
package app.web

import app.binding.WebViewBinding
import androidx.lifecycle.lifecycleScope
import app.pagecache.NotifyFlows
import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.libs.js_bridge.web.BridgeWebView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RechargeSuccessJob(
    private val viewModel: WebFragment2
) {
    fun run() {
        val rechargeFlow = NotifyFlows.WalletNotifyFlows.rechargeBalanceState
        viewModel.lifecycleScope.launch {
            RechargeFlowJob(rechargeFlow, viewModel).run()
        }
    }

    class RechargeFlowJob(
        private val flow: Flow<Long>,
        private val viewModel: WebFragment2
    ) {
        suspend fun run() {
            // Suspends until the flow completes or the coroutine is cancelled.
            flow.collect(RechargeSuccessCollector(viewModel))
        }

        // Tells the page inside the web view that a recharge went through.
        class RechargeSuccessCollector(
            private val viewModel: WebFragment2
        ) : FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                // The emitted Long is ignored; binding must be a WebViewBinding, or the cast
                // throws.
                BridgeWebView.sendNativeRequest(
                    (viewModel.binding as WebViewBinding).webView, "recharge_success",
                    LinkedHashMap()
                );
            }
        }
    }
}
