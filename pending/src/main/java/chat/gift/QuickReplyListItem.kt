/*
 * Composes one lazy-list row: it builds change flags for the scope and the index, then either
 * draws the quick reply at that index or skips.
 */
package chat.gift

import com.live.darling.data.model.im.ChatQuickReplyContent

public class QuickReplyListItem(
    items: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    public val host: QuickSendComponent,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    public val items: List<Any?> = items

    public override operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        flags: Int,
    ) {
        // A bit pair is set only when flags leaves it unset: the scope adds 4 or 2 and the index
        // adds 32 or 16. For example, flags 128 with neither changed gives 146, and 146 and 147 =
        // 146, so a skipping composer skips.
        val newFlags = if (flags and 6 == 0) {
            flags or if (composer.changed(scope)) 4 else 2
        } else {
            flags
        }
        val parentFlags = if (flags and 48 == 0) {
            newFlags or if (composer.changed(index)) 32 else 16
        } else {
            newFlags
        }
        if ((parentFlags and 147) != 146 || !composer.skipping) {
            // An index outside items, or an item that is not ChatQuickReplyContent, throws here.
            val content = items[index] as ChatQuickReplyContent
            QuickSendComponent.drawQuickReply(host, content, composer, 72)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
