/*
 * Callback that, when invoked, stores its captured SkuInfo into the Compose state it holds.
 */
package wallet.ui

import com.live.darling.data.model.wallet.SkuInfo
import androidx.compose.runtime.MutableState

internal class SkuValueSetter(
    private val state: MutableState<SkuInfo>,
    private val sku: SkuInfo
) : Function0<Unit> {
    override fun invoke() {
        state.value = sku
    }
}
