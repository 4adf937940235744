/*
 * Runs chatState.messageList again with the given composer and the stored flags.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ChatScreenUpdater(
    private val chatState: ChatFragment,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the stored flags; the changed argument goes unused.
        val updatedFlags = updateChangedFlags(flags or 1)
        chatState.messageList(composer, updatedFlags)
    }
}
