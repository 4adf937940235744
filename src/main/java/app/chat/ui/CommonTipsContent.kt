/*
 * Shows a common tips message as a system message of default type, with text picked by language
 * and a click that does nothing.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import app.storage.LanguageStore
import chat.message.ui.SystemMessageBody
import app.misc2.LanguageConstants
import com.live.darling.data.model.im.CommonTipsMessageContent
import com.live.darling.data.model.im.SystemMessageType

/** Common tips content implementation. */
class CommonTipsContent(
    private val content: CommonTipsMessageContent
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text for the current language code comes first, then the text for the default
        // language, then an empty string. For example, a map that holds only the default entry
        // gives that entry for any other language.
        val localizedText =
            content.contentMap[LanguageStore.getCurrentLanguageCode()]
                ?: content.contentMap[LanguageConstants.defaultLanguage.code]
                ?: ""
        SystemMessageBody(
            message = localizedText,
            type = SystemMessageType.DEFAULT,
            onClick = EmptyAction
        )
    }
}
