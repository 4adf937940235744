/*
 * Re-invokes drawQuickReply with the captured host and content. It ignores the incoming changed
 * value and passes changedFlags or 1 through bw.b_2.W instead.
 */
package chat.gift

import com.live.darling.data.model.im.ChatQuickReplyContent

public class QuickReplyItemLambda(
    public val host: QuickSendComponent,
    public val content: ChatQuickReplyContent,
    public val changedFlags: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    public override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        QuickSendComponent.drawQuickReply(host, content, composer, bw.b_2.W(changedFlags or 1))
    }
}
