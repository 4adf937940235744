package com.base.paysdk.pay.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The card page's card number field: the number as typed, its spaces dropped (getTextTrim). */
public final class CardNumberEditView extends AppCompatEditText {
    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextTrim() {
        return getText() == null ? "" : getText().toString().replace(" ", "").trim();
    }
}
