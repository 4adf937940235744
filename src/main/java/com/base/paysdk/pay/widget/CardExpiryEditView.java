package com.base.paysdk.pay.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The card page's expiry field, typed as MM/YY: its month, its year (in four digits, as the card check takes it) and the text as shown. */
public final class CardExpiryEditView extends AppCompatEditText {
    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextInterval() {
        return getText() == null ? "" : getText().toString().trim();
    }

    public String getMonth() {
        String text = getTextInterval();
        int slash = text.indexOf('/');
        return slash < 0 ? text : text.substring(0, slash).trim();
    }

    public String getYear() {
        String text = getTextInterval();
        int slash = text.indexOf('/');
        String year = slash < 0 ? "" : text.substring(slash + 1).trim();
        return year.length() == 2 ? "20" + year : year;
    }
}
