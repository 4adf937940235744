/*
 * Flips the all-user video call flag on each switch change, then saves it to the store field and
 * the shared preference key.
 */
package app.debug

import androidx.compose.runtime.MutableState
import app.storage.DeviceEasterEggStore

private class VideoCallToggle(private val enabledState: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The state's old value decides the result, not checked.
        enabledState.value = !enabledState.value
        DeviceEasterEggStore.allUserVideoCallEnabled = enabledState.value
        DeviceEasterEggStore.sharedEditor.putBoolean("enable_all_user_video_call", enabledState.value)
    }
}
