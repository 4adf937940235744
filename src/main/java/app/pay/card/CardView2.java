/*
 * Contract implemented by CardPresenter: reading the intent, reporting page show and hide,
 * checking fields for the submit button, and submitting or deleting a card, plus the teardown it
 * inherits from Destroyable.
 */
package app.pay.card;

import android.content.Intent;

import app.base.Destroyable;

public interface CardView2 extends Destroyable {
    String getOrderId();
    void handleIntent(Intent intent);
    void logPageShow();
    void logPageHide();
    void submitCard(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, String cvv);
    void deleteCard();
    void updateSubmitButton(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, String cvv);
}
