package wallet.ui

import com.live.darling.data.model.wallet.SkuInfo
import app.compose.util.q1_2

internal class SkuValueSetter(
    private val state: q1_2<SkuInfo>,
    private val sku: SkuInfo
) : Function0<Unit> {
    /**
     * Each call stores the same captured sku, so repeated invocations are idempotent.
     */
    override fun invoke() {
        state.value = sku
    }
}
