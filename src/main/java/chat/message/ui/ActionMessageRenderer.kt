/*
 * A clickable Box is wrapped around the ask-gift card, so a tap anywhere on it runs onClick. Each
 * composition draws the card with a new AskGiftContentRenderer.
 */
package chat.message.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.libs.im.core.model.IMMessage

/**
 * AskGiftActionContent's bubble content: the ask-gift card of AskGiftContentRenderer, tappable,
 * a tap running onClick.
 */
class ActionMessageRenderer(
    private val content: ChatMessageContent,
    private val message: IMMessage,
    private val onClick: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Box(Modifier.clickable(onClick = onClick)) {
            // The renderer gets the inner Box's scope, not the scope passed in, so the card lays
            // out inside the clickable box.
            AskGiftContentRenderer(content, message)(this)
        }
    }
}
