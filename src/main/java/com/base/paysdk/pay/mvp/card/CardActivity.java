/*
 * Collects a card's number, holder name, expiry and CVV and hands them to a CardView2 presenter,
 * which onCreate creates as a CardPresenter unless one is already set. One shared TextWatcher is
 * attached to all four inputs and sends the full set of values to the presenter on every change.
 * One focus listener, attached to the number, expiry and CVV fields only, checks the field being
 * left with CommonHelper. The two buttons go to submitCard and deleteCard, and back and destroy
 * events are passed to the presenter. onCreate must bind every view before either listener fires,
 * since both read the fields directly.
 */
package com.base.paysdk.pay.mvp.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.material.p3_2;

import app.pay.card.CardPresenter;
import app.pay.card.CardView2;
import app.pay.card.ViewRef;

import app.helpers.CommonHelper;

import com.base.paysdk.pay.widget.CardExpiryEditView;
import com.base.paysdk.pay.widget.CardNumberEditView;
import com.live.darling.R;

import pay.AbstractBasePayActivity;

/**
 * Passed to CardPresenter as both constructor arguments in onCreate, and as the click listener of
 * both buttons.
 */
public class CardActivity extends AbstractBasePayActivity implements View.OnClickListener, ViewRef<CardView2> {
    public CardNumberEditView cardNumberView;
    public EditText nameEdit;
    public CardExpiryEditView expiryView;
    public EditText cvvEdit;
    public Button submitButton;
    public Button secondButton;

    public TextView numberError;
    public TextView expiryError;
    public TextView cvvError;

    /**
     * Null until onCreate assigns it; every use outside onCreate checks for null, so events that
     * arrive earlier are dropped instead of throwing.
     */
    public CardView2 presenter;

    // Passes the current input to the presenter and refreshes the hint of the focused field
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // All five fields are read on each change, not only the edited one, so the presenter
            // always sees the whole current input, trimmed the same way onClick trims it.
            final String name = nameEdit.getText().toString().trim();
            final String number = cardNumberView.getTextTrim();
            final String year = expiryView.getYear();
            final String month = expiryView.getMonth();
            final String cvv = cvvEdit.getText().toString().trim();
            if (null != presenter) {
                presenter.updateSubmitButton(name, number, year, month, cvv);
            }
            // Focus on the name field, or on no field, matches none of the branches below and
            // leaves every hint unchanged.
            final View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                final int id = currentFocus.getId();
                if (id == R.id.l1) {
                    CommonHelper.showFieldHint(cardNumberView, numberError, R.string.m1);
                } else if (id == R.id.kv) {
                    CommonHelper.showFieldHint(expiryView, expiryError, R.string.gr);
                } else if (id == R.id.fv) {
                    CommonHelper.showFieldHint(cvvEdit, cvvError, R.string.ev);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    // Validates a field once it loses focus
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Checks run only when focus is lost, so while the user types, the TextWatcher calls
            // showFieldHint for the field instead of updateFieldState.
            if (!hasFocus) {
                final int id = v.getId();
                if (id == R.id.l1) {
                    final String text = cardNumberView.getTextTrim();
                    final boolean valid = CommonHelper.isValidCardNumber(text);
                    CommonHelper.updateFieldState(cardNumberView, text, numberError, R.string.m1, R.string.fn, valid);
                } else if (id == R.id.kv) {
                    final String month = expiryView.getMonth();
                    final String year = expiryView.getYear();
                    // The validity check uses month and year separately, while updateFieldState
                    // receives the combined getTextInterval text as the field's content.
                    final String overall = expiryView.getTextInterval();
                    final boolean valid = CommonHelper.isValidExpiration(month, year);
                    CommonHelper.updateFieldState(expiryView, overall, expiryError, R.string.gr, R.string.bz, valid);
                } else if (id == R.id.fv) {
                    final String text = cvvEdit.getText().toString().trim();
                    final boolean valid = CommonHelper.isValidCvv(text);
                    CommonHelper.updateFieldState(cvvEdit, text, cvvError, R.string.ev, R.string.be, valid);
                }
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.oy;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardNumberView = findViewById(R.id.l1);
        nameEdit = findViewById(R.id.mn);
        expiryView = findViewById(R.id.kv);
        cvvEdit = findViewById(R.id.fv);
        submitButton = findViewById(R.id.v5);
        secondButton = findViewById(R.id.rl);

        numberError = findViewById(R.id.r0);
        expiryError = findViewById(R.id.mi);
        cvvError = findViewById(R.id.tk);

        submitButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        cardNumberView.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        expiryView.addTextChangedListener(textWatcher);
        cvvEdit.addTextChangedListener(textWatcher);

        cardNumberView.setOnFocusChangeListener(focusListener);
        expiryView.setOnFocusChangeListener(focusListener);
        cvvEdit.setOnFocusChangeListener(focusListener);

        // A presenter set before onCreate is kept; only a missing one is replaced.
        if (null == presenter) {
            presenter = new CardPresenter(this, this);
        }
        // The launching intent is handed to the presenter before the page-show log is sent.
        presenter.handleIntent(getIntent());
        if (null == presenter) {
            return;
        }
        presenter.logPageShow();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.v5) {
            // Each button acts only while p3_2.u() returns false; the submit branch sends the same
            // five trimmed values that the TextWatcher reports.
            if (!p3_2.u()) {
                final String name = nameEdit.getText().toString().trim();
                final String number = cardNumberView.getTextTrim();
                final String year = expiryView.getYear();
                final String month = expiryView.getMonth();
                final String cvv = cvvEdit.getText().toString().trim();
                if (null != presenter) {
                    presenter.submitCard(name, number, year, month, cvv);
                }
            }
        } else if (id == R.id.rl) {
            if (!p3_2.u()) {
                if (null != presenter) {
                    presenter.deleteCard();
                }
            }
        }
    }

    @Override
    public final String getOrderId() {
        // Returns null instead of throwing when no presenter exists yet.
        return null == presenter ? null : presenter.getOrderId();
    }

    @Override
    public final void onBackPressed() {
        // The page-hide log is sent after the default back handling has run.
        super.onBackPressed();
        if (null != presenter) {
            presenter.logPageHide();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }
}
