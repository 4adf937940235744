/*
 * Clickable span that binds one ImageSection of a chat message to the PublicMsgContent it is shown
 * in, and holds both for its click handler.
 */
package app.room.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;
import com.live.darling.data.model.room.ImageSection;

public final class ImageSectionClickSpan extends ClickableSpan {
    public final PublicMsgContent content;
    public final ImageSection section;

    public ImageSectionClickSpan(PublicMsgContent publicMsgContent, ImageSection imageSection) {
        this.content = publicMsgContent;
        this.section = imageSection;
    }

    @Override
    public final void onClick(View view) {
        this.section.getAction();
        this.content.getClass();
    }
}
