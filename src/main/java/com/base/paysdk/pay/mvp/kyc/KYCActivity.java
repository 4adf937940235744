/*
 * Drives a two-field form made of a name field and an email field. onCreate binds the views,
 * attaches one shared text watcher to both fields, attaches a focus listener to the email field
 * and a click listener to the submit button. The watcher re-reads both fields on every edit and
 * enables submit only when the trimmed name is non-empty and the trimmed email matches the
 * platform email pattern. The watcher also clears the email error while the email field has focus.
 * Both the toolbar back button and onBackPressed end in the default back handling.
 */
package com.base.paysdk.pay.mvp.kyc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textfield.TextInputLayout;
import com.live.darling.R;

import app.base2.BaseActivity;
import app.logging.Logger2;
import app.ui.input.ClickListener;
import app.ui.input.EmailFocusListener;
import kotlin.text.StringsKt;

public final class KYCActivity extends BaseActivity {

    public static final Logger2.LogTag logger = new Logger2.LogTag("KYCActivity");
    /**
     * The three view fields stay null until onCreate binds them, and the watcher and setEmailError
     * check for null before each use.
     */
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public Button submitButton;

    public KYCActivity() {}

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j9);

        TextView toolbarTitle = (TextView)findViewById(R.id.svv);
        AppCompatImageButton backButton = (AppCompatImageButton)findViewById(R.id.hx);

        toolbarTitle.setText(R.string.r);
        // The lambda goes through the static helper to the private superOnBackPressed, which calls
        // the base class's onBackPressed directly.
        backButton.setOnClickListener(v -> callSuperOnBackPressed(this));

        nameLayout = (TextInputLayout)findViewById(R.id.name_layout);
        emailLayout = (TextInputLayout)findViewById(R.id.x0);
        submitButton = (Button)findViewById(R.id.al);

        // findViewById returns null when the layout lacks the id, and getEditText returns null
        // when the layout holds no EditText, so each step is guarded.
        if (nameLayout != null && nameLayout.getEditText() != null) {
            // One watcher instance serves both fields, so an edit in either field re-validates the
            // whole form.
            nameLayout.getEditText().addTextChangedListener(textWatcher);
        }

        if (emailLayout != null && emailLayout.getEditText() != null) {
            emailLayout.getEditText().addTextChangedListener(textWatcher);
        }

        // Only the email field gets the focus listener. The name field has no focus handling.
        EditText editText = emailLayout != null ? emailLayout.getEditText() : null;
        if (editText != null) {
            editText.setOnFocusChangeListener(focusListener);
        }

        if (submitButton != null) {
            submitButton.setOnClickListener(clickListener);
        }
    }

    // Lets other classes run the default back handling, bypassing this activity's override.
    public static void callSuperOnBackPressed(KYCActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Button button = submitButton;
            EditText nameEditText = nameLayout != null ? nameLayout.getEditText() : null;
            String nameText = String.valueOf(nameEditText != null ? nameEditText.getText() : null);
            String trimmedName = StringsKt.trim((CharSequence) nameText).toString();
            EditText emailEditText = emailLayout != null ? emailLayout.getEditText() : null;
            String emailText = String.valueOf(emailEditText != null ? emailEditText.getText() : null);
            String trimmedEmail = StringsKt.trim((CharSequence) emailText).toString();

            if (button != null) {
                button.setEnabled(trimmedName.length() > 0 && trimmedEmail.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches());
            }

            // Typing in the email field clears its error.
            View focusedView = getCurrentFocus();
            // The watcher is shared, so comparing the focused view's id with the email EditText's
            // id is how it tells that the edit came from the email field.
            if (focusedView != null) {
                TextInputLayout emailLayout = KYCActivity.this.emailLayout;
                EditText focusedEmailEditText = emailLayout != null ? emailLayout.getEditText() : null;
                if (focusedEmailEditText != null && focusedView.getId() == focusedEmailEditText.getId()) {
                    setEmailError(false);
                }
            }
        }

        public void afterTextChanged(Editable s) {}
    };

    public final EmailFocusListener focusListener = new EmailFocusListener(this);

    public final ClickListener clickListener = new ClickListener(this, 0);

    /**
     * Passing true enables the error and shows the string-resource message on the email layout.
     * Passing false disables the error, which also hides its message. Both branches do nothing if
     * the layout was never bound.
     */
    public final void setEmailError(boolean hasError) {
        if (hasError) {
            TextInputLayout emailLayout = this.emailLayout;
            if (emailLayout != null) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError(emailLayout.getResources().getString(R.string.zi));
            }
        } else {
            TextInputLayout emailLayout = this.emailLayout;
            if (emailLayout != null) {
                emailLayout.setErrorEnabled(false);
            }
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
