/*
 * Switch callback that flips the chat-user do-not-init flag and mirrors it into the store field
 * and its shared preference key.
 */
package app.debug

import androidx.compose.runtime.MutableState
import app.storage.DeviceEasterEggStore

private class ChatDoNotInitToggle(private val enabledState: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The new value is the negation of the current state; the checked argument is not read.
        enabledState.value = !enabledState.value
        DeviceEasterEggStore.chatUserDoNotInit = enabledState.value
        DeviceEasterEggStore.sharedEditor.putBoolean("CHAT_USER_DO_NOT_INIT", enabledState.value)
    }
}
