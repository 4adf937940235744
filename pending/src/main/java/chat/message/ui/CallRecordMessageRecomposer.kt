/*
 * Re-runs CallRecordMessageViews.VideoCallIcon for one captured content, using the Composer handed
 * in at each invoke.
 */
package chat.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.im.CallRecordMessageContent

class CallRecordMessageRecomposer(
    private val content: CallRecordMessageContent,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The captured changed value gets its lowest bit set
        // before it goes through updateChangedFlags.
        CallRecordMessageViews.VideoCallIcon(content, composer, updateChangedFlags(changed or 1))
    }
}
