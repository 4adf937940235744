/*
 * Toggle handler for swipe-card debugging that flips the state and copies the result to the store
 * field and to the "enable_swipe_card_debug" preference.
 */
package app.debug

import androidx.compose.runtime.MutableState
import app.storage.DeviceEasterEggStore

private class SwipeCardDebugToggle(private val enabledState: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Inverts the existing value; the checked parameter is ignored.
        enabledState.value = !enabledState.value
        DeviceEasterEggStore.swipeCardDebugEnabled = enabledState.value
        DeviceEasterEggStore.sharedEditor.putBoolean("enable_swipe_card_debug", enabledState.value)
    }
}
