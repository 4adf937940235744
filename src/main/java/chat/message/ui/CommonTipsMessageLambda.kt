/*
 * Turns a common tips message into a default-type system message body whose text is chosen by
 * language.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import app.misc2.LanguageConstants
import app.storage.LanguageStore
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.CommonTipsMessageContent
import com.live.darling.data.model.im.SystemMessageType

/**
 * The click handler comes from noOpAction2State, so it does nothing unless a provider higher in
 * the tree supplies another.
 */
internal fun commonTipsMessageLambda(content: ChatMessageContent): @Composable () -> Unit = {
    val tipsContent = content as CommonTipsMessageContent
    // Text in the current language, else in the default language, else empty.
    val text = tipsContent.contentMap[LanguageStore.getCurrentLanguageCode()]
        ?: tipsContent.contentMap[LanguageConstants.defaultLanguage.code]
        ?: ""
    SystemMessageBody(text, SystemMessageType.DEFAULT, ChatMessageDefaults.noOpAction2State.current)
}
