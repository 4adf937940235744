/*
 * Clickable span that binds one TextSection of a chat message to the PublicMsgContent showing it,
 * and draws the text without an underline.
 */
package app.room.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;
import com.live.darling.data.model.room.TextSection;

public final class TextSectionClickSpan extends ClickableSpan {
    public final PublicMsgContent content;
    public final TextSection section;

    public TextSectionClickSpan(PublicMsgContent publicMsgContent, TextSection textSection) {
        this.content = publicMsgContent;
        this.section = textSection;
    }

    @Override
    public final void onClick(View view) {
        this.section.getAction();
        this.content.getClass();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // There is no super call, so ClickableSpan's default link color is not applied and the
        // text keeps its paint color.
        textPaint.setUnderlineText(false);
    }
}
