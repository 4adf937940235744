/*
 * Maps a quick reply to its id as a string, so equal ids give equal strings.
 */
package chat.gift

import com.live.darling.data.model.im.ChatQuickReplyContent

public object ChatQuickReplyIdMapper : Function1<ChatQuickReplyContent, String> {
    public override operator fun invoke(content: ChatQuickReplyContent): String = content.id.toString()
}
