/*
 * Draws one row of a lazy SKU list. The row shows the SkuInfo at index in skus as a PayMethodItem,
 * marked selected when its id matches the id held in selectedSkuState, and follows it with a
 * divider inset 78 dp. Tapping a row writes that SkuInfo into the shared selectedSkuState, and the
 * next composition moves the selected mark to it.
 */
package wallet.ui

import com.live.darling.R
import com.live.darling.data.model.wallet.SkuInfo
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class SkuItemContent(
    val skus: List<SkuInfo>,
    val selectedSkuState: MutableState<SkuInfo>,
) : kotlin.jvm.internal.Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun f(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()
        var dirty = if (changed and 6 == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 0 with a changed scope gives dirty 4, and an unchanged index adds 16
        // for 20. 20 and 0x93 is 16, not 146, so the row is drawn. Skipping needs bit 0x80 from
        // changed, because this method only adds 2, 4, 16 or 32.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within skus, or this lookup throws.
            val item = skus[index]
            val selected = item.id == selectedSkuState.value.id
            PayMethodItem(
                item,
                selected,
                {
                    selectedSkuState.value = item
                },
                composer,
                8
            )
            androidx.compose.material3.HorizontalDivider(
                androidx.compose.ui.Modifier.padding(start = 78f.dp),
                0f,
                androidx.compose.ui.res.colorResource(R.color.j4, composer),
                composer,
                6,
                2
            )
        }
        return Unit
    }
}
