package com.live.darling.design.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay
import app.storage.DeviceCommonStore

class KeyboardMarginUpdater(
    private val host: InputDialogFragment,
    private val keyboardHeight: Int
) {
    suspend fun updateMargin() {
        delay(100)
        // Fails fast if the repository is not initialized yet
        host.repo
        DeviceCommonStore.sharedEditor.putInt(keyboardHeight, "keyboard_height")
        host.binding.container.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            val minMargin = host.defaultKeyboardHeight
            // The margin is the larger of keyboardHeight and host.defaultKeyboardHeight: height 0 with
            // defaultKeyboardHeight 48 gives 48, height 300 gives 300.
            params.bottomMargin = if (keyboardHeight < minMargin) minMargin else keyboardHeight
            // Reassigning layoutParams requests a layout so the new margin takes effect.
            layoutParams = params
        }
    }
}
