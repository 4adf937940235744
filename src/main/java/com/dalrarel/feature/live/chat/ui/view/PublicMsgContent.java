/*
 * Builds the styled text of one room message and shows it in this text view. setMsg walks the
 * message's ordered list of section types, takes the next text or image section from two separate
 * lists, turns each one into a piece of text carrying spans, and appends it to one builder. A
 * notice strategy can add a fixed string resource or swap one in for everything. The language
 * field, set through setLanguage before setMsg, picks which translation a text section shows.
 * After the text is set, a click listener for the whole view is attached or removed according to
 * the message's own action.
 */
package com.dalrarel.feature.live.chat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.material3.o0_2;

import com.live.darling.R;
import com.live.darling.data.model.room.ImageSection;
import com.live.darling.data.model.room.Message;
import com.live.darling.data.model.room.MessageStrategyType;
import com.live.darling.data.model.room.SectionType;
import com.live.darling.data.model.room.TextSection;

import app.image.glide.RemoteImageDrawable;
import app.image.glide.ViewDrawableSpan;

import app.room.ui.ImageSectionClickSpan;
import app.room.ui.MessageClickListener;
import app.room.ui.TextSectionClickSpan;

import java.util.Arrays;


import app.events2.RoomMessage;

import app.misc2.LanguageConstants;
import app.misc2.SpecialSpanLinkMovement;

public final class PublicMsgContent extends AppCompatTextView {

    /**
     * Language code used as the key into each text section's translations. It starts as the
     * default language's code, and a change only affects messages set afterwards, because setMsg
     * reads it when it builds the text.
     */
    public String language;

    public PublicMsgContent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.language = LanguageConstants.defaultLanguage.getCode();
        setMovementMethod(SpecialSpanLinkMovement.INSTANCE);
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setMsg(RoomMessage roomMessage) {
        String content;
        Message message = roomMessage.message;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            // Each counter advances whenever its section type comes up, even if its list has no
            // entry at that index. So types TEXT, IMAGE, TEXT read texts 0 and 1 and image 0, and
            // a short list only drops its own missing sections.
            int textIndex = 0;
            int imageIndex = 0;
            for (SectionType sectionType : message.getTypes()) {
                if (sectionType == SectionType.SECTION_TYPE_TEXT) {
                    TextSection textSection = (TextSection) kotlin.collections.CollectionsKt.getOrNull(message.getTexts(), textIndex);
                    textIndex++;
                    if (textSection != null) {
                        if (textSection.getMulti_lan_content().isEmpty()) {
                            content = textSection.getContent();
                        } else {
                            // When the translation map is not empty there is no fallback to the
                            // plain content, so a language missing from the map shows an empty
                            // string.
                            String localized = (String) textSection.getMulti_lan_content().get(this.language);
                            content = localized == null ? "" : localized;
                        }
                        SpannableString spannable = new SpannableString(content);
                        // Color.parseColor throws on a value it cannot parse. The catch below then
                        // ends the whole build, and only the sections appended before this one are
                        // kept.
                        if (textSection.getBg_color().length() > 0) {
                            spannable.setSpan(new BackgroundColorSpan(Color.parseColor(textSection.getBg_color())), 0, spannable.length(), 17);
                        }
                        if (textSection.getColor().length() > 0) {
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(textSection.getColor())), 0, spannable.length(), 17);
                        }
                        if (!textSection.getAction().isEmpty()) {
                            spannable.setSpan(new TextSectionClickSpan(this, textSection), 0, spannable.length(), 17);
                        }
                        if (textSection.getFont().length() > 0) {
                            spannable.setSpan(new TypefaceSpan(textSection.getFont()), 0, spannable.length(), 17);
                        }
                        // A size of zero means no size span is added. Any other value is truncated
                        // to an int and, with this constructor, read as pixels.
                        if (textSection.getFont_size() != 0) {
                            spannable.setSpan(new AbsoluteSizeSpan((int) textSection.getFont_size()), 0, spannable.length(), 17);
                        }
                        builder.append(spannable);
                    }
                } else if (sectionType == SectionType.SECTION_TYPE_IMAGE) {
                    ImageSection imageSection = (ImageSection) kotlin.collections.CollectionsKt.getOrNull(message.getImages(), imageIndex);
                    imageIndex++;
                    if (imageSection != null) {
                        // A single placeholder character carries the image span
                        SpannableString imageSpannable = new SpannableString("x");
                        Context context = getContext();
                        // Width and height are truncated to int before the remote drawable is
                        // created.
                        imageSpannable.setSpan(new ViewDrawableSpan(this, new RemoteImageDrawable(context, (int) imageSection.getWidth(), (int) imageSection.getHeight(), imageSection.getUrl())), 0, 1, 17);
                        if (!imageSection.getAction().isEmpty()) {
                            imageSpannable.setSpan(new ImageSectionClickSpan(this, imageSection), 0, 1, 17);
                        }
                        builder.append(imageSpannable);
                    }
                } else if (message.getStrategyType() == MessageStrategyType.MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL) {
                    String string = o0_2.i.getString(R.string.sl, Arrays.copyOf(new Object[0], 0));
                    builder = new SpannableStringBuilder(string);
                    break;
                } else {
                    if (message.getStrategyType() == MessageStrategyType.MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ONLY) {
                        String string2 = o0_2.i.getString(R.string.ks, Arrays.copyOf(new Object[0], 0));
                        builder.append(new SpannableString(string2));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Runs even after an exception, so a failing section leaves the text that was built before
        // it.
        setText(builder);
        // The click listener is set when the message has an action and cleared otherwise.
        if (!message.getAction().isEmpty()) {
            setOnClickListener(new MessageClickListener(this, message));
        } else {
            // Clearing matters when setMsg is called again on the same view, so the listener from
            // an earlier message does not stay attached.
            setOnClickListener(null);
        }
    }
}
