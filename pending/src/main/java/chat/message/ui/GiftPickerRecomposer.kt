/*
 * Re-runs AskGiftMessageViews.showGiftPicker with the captured onDismiss action and the Composer
 * given at each invoke.
 */
package chat.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class GiftPickerRecomposer(
    private val changed: Int,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. The stored changed value, with its lowest bit set, is
        // passed on instead.
        AskGiftMessageViews.showGiftPicker(onDismiss, composer, updateChangedFlags(changed or 1))
    }
}
