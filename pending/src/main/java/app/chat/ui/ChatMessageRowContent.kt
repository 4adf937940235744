/*
 * Wraps a call to ChatFragment.renderMessageItem as a (Composer, Int) lambda that holds the
 * message, the next message, the user info and the flags it was built with. The file-level
 * suppression lets it call updateChangedFlags, which is not a public runtime member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.IMMessage

// Recomposes a message row with the arguments it was first composed with.
internal class ChatMessageRowContent(
    private val chatFragment: ChatFragment,
    private val message: IMMessage,
    private val nextMessage: IMMessage,
    private val userInfo: BizUserInfo,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored flags get their lowest bit set before they go through updateChangedFlags. The
        // changedFlags value the runtime passes in is not what gets forwarded.
        chatFragment.renderMessageItem(message, nextMessage, userInfo, composer, updateChangedFlags(changed or 1))
    }
}
