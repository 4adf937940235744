/*
 * Click listener for a whole chat message shown in a PublicMsgContent; it reaches the message's
 * action only when no text selection is active.
 */
package app.room.ui;

import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;
import com.live.darling.data.model.room.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final PublicMsgContent content;
    public final Message message;

    public MessageClickListener(PublicMsgContent publicMsgContent, Message message) {
        this.content = publicMsgContent;
        this.message = message;
    }

    // Ignore clicks while text is being selected
    @Override
    public final void onClick(View view) {
        PublicMsgContent publicMsgContent = this.content;
        // Both selection ends must be -1; if either end holds a position, the click is dropped.
        if (publicMsgContent.getSelectionStart() == -1 && publicMsgContent.getSelectionEnd() == -1) {
            this.message.getAction();
        }
    }
}
