/*
 * Returns the composableKey of an ask-gift message each time it is called with no arguments.
 */
package chat.message.ui

import com.live.darling.data.model.im.AskGiftMessageContent

class AskGiftKeyProvider(
    private val content: AskGiftMessageContent
) : Function0<Any?> {
    override fun invoke(): Any? = content.composableKey
}
