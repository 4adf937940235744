/*
 * Validates the KYC email field when it loses focus, setting or clearing the activity's email
 * error; gaining focus only reads the logger tag and changes nothing.
 */
package app.ui.input;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.base.paysdk.pay.mvp.kyc.KYCActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.logging.Logger2;

import kotlin.text.StringsKt;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final KYCActivity activity;

    public EmailFocusListener(KYCActivity kycActivity) {
        this.activity = kycActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (!focused) {
            KYCActivity kycActivity = this.activity;
            TextInputLayout textInputLayout = kycActivity.emailLayout;
            EditText editText;
            Editable text;
            if (textInputLayout != null && (editText = textInputLayout.getEditText()) != null) {
                text = editText.getText();
            } else {
                text = null;
            }
            // Whitespace is trimmed first, so leading or trailing spaces neither count as content
            // nor fail the pattern.
            String trim = StringsKt.trim((CharSequence) String.valueOf(text)).toString();
            boolean isEmpty = trim.length() == 0;
            // An empty field clears the error instead of flagging it.
            if (isEmpty) {
                kycActivity.setEmailError(false);
            } else {
                // Non-empty text must fully match the platform email pattern; any mismatch shows
                // the error.
                if (!Patterns.EMAIL_ADDRESS.matcher(trim).matches()) {
                    kycActivity.setEmailError(true);
                } else {
                    kycActivity.setEmailError(false);
                }
            }
        } else {
            Logger2.LogTag tag = KYCActivity.logger;
        }
    }
}
