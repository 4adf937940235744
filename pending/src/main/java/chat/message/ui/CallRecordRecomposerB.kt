/*
 * Behaves the same as CallRecordPartRecomposer: it redraws CallRecordMessageViews.CallReasonText
 * for the captured content with the Composer it is given.
 */
package chat.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.im.CallRecordMessageContent

class CallRecordRecomposerB(
    private val content: CallRecordMessageContent,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the captured changed value reaches the call. Its lowest bit is set first and the
        // invoke flags are discarded.
        CallRecordMessageViews.CallReasonText(content, composer, updateChangedFlags(changed or 1))
    }
}
