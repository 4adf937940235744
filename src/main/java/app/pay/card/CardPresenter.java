/*
 * Drives a card entry screen in a payment flow. It reads the order id, action and optional saved
 * card from the launching intent, then sets the CardActivity widgets for either a saved card
 * (action 1) or a full card form. It enables the submit button as the fields change, and on submit
 * starts a PayQuery payment with either no saved card id or the saved card's id. deleteCard posts
 * a delete request for the saved card and, whatever the outcome, clears the cached bank items and
 * closes the screen. After onDestroy drops hostActivity, submitCard and deleteCard return early.
 */
package app.pay.card;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.helpers.CommonHelper;
import androidx.activity.ComponentActivity;
import app.network2.ApiUrls;
import app.network2.RequestParams;
import app.network2.ApiRequest;
import app.network2.ResponseCallback;
import app.pay.lifecycle.PayRegistry;
import query.PayQuery;
import app.logging.Logger2;

import com.base.paysdk.pay.model.Card;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.mvp.card.CardActivity;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayReportUtil;
import com.google.android.gms.internal.fido.b1_2;
import com.live.darling.R;

import pay.AbstractBasePayActivity;
import pay.config.DeleteCardResult;
import pay.lazyload.ResponseHandler;

import java.util.ArrayList;
import java.util.TreeMap;

public final class CardPresenter implements CardView2 {
    public final Logger2.LogTag logger = new Logger2.LogTag("CardPresenter");
    public final ViewRef<CardView2> view;
    public ComponentActivity hostActivity;
    /**
     * Any value other than 1, including this default of 2, makes isAddCard false and leads to the
     * full card form.
     */
    public int action = 2;
    public String orderId;
    public Card card;

    public CardPresenter(ComponentActivity hostActivity, ViewRef<CardView2> view) {
        this.hostActivity = hostActivity;
        this.view = view;
        // The view must be a CardActivity, or this cast throws ClassCastException; the activity is
        // then given this presenter.
        CardActivity view1 = (CardActivity) view;
        view1.presenter = this;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void handleIntent(Intent intent) {
        final CardActivity view = (CardActivity) this.view;
        // A null intent keeps the defaults (action 2, no order id) and goes straight to the widget
        // setup.
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            // A missing or empty order id finishes the screen and skips all widget setup.
            if (TextUtils.isEmpty(orderId)) {
                Logger2.error(logger, "orderId can not null!");
                if (view != null) {
                    view.finish();
                }
                return;
            }
            action = intent.getIntExtra("action", 2);
            if (isAddCard()) {
                // The card extra is read only when the action is 1, so in other modes card keeps
                // any earlier value.
                card = intent.getParcelableExtra("card");
            }
        }
        if (view != null) {
            // With a saved card, the name and expiry widgets are hidden, the masked number is
            // shown read-only, the second button is shown and focus goes to the CVV field.
            if (isAddCard() && card != null) {
                String maskedCard = card.getMaskedCard();
                view.findViewById(R.id.au).setVisibility(View.GONE);
                view.nameEdit.setVisibility(View.GONE);
                view.expiryError.setVisibility(View.GONE);
                view.expiryView.setVisibility(View.GONE);
                view.secondButton.setVisibility(View.VISIBLE);
                view.submitButton.setText(R.string.ei);
                view.cardNumberView.setText(maskedCard);
                view.cardNumberView.setEnabled(false);
                view.cvvEdit.requestFocus();
                if (view.titleView != null) {
                    view.titleView.setText(R.string.wy);
                }
            } else {
                view.cardNumberView.setEnabled(true);
                if (view.titleView != null) {
                    view.titleView.setText(R.string.jp);
                }
            }
        }
    }

    @Override
    public void logPageShow() {
        // Action 1 is reported as SAVE_CARD and every other action as ADD_CARD; logPageHide uses
        // the same mapping.
        if (isAddCard()) {
            PayReportUtil.reportPayTypeShow(hostActivity, orderId, PayReportUtil.PayMethodType.SAVE_CARD);
        } else {
            PayReportUtil.reportPayTypeShow(hostActivity, orderId, PayReportUtil.PayMethodType.ADD_CARD);
        }
    }

    @Override
    public void logPageHide() {
        if (isAddCard()) {
            PayReportUtil.reportPayTypeBack(hostActivity, orderId, PayReportUtil.PayMethodType.SAVE_CARD);
        } else {
            PayReportUtil.reportPayTypeBack(hostActivity, orderId, PayReportUtil.PayMethodType.ADD_CARD);
        }
    }

    @Override
    public void submitCard(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, String cvv) {
        if (hostActivity == null) {
            Logger2.error(logger, "submitCard fail, Activity null");
            return;
        }
        PayRegistry.INSTANCE.getOrder(orderId);
        PayQuery.AlternatePayListener payQuery = null;
        // The full-form path is used when the action is not 1 or no card is held, and it needs
        // isValidCardInfo to accept all five fields.
        if (!isAddCard() || card == null) {
            if (CommonHelper.isValidCardInfo(cardHolder, cardNumber, expiryYear, expiryMonth, cvv)) {
                payQuery = new PayQuery.AlternatePayListener(0);
                payQuery.savedCardId = null;
            } else {
                Logger2.error(logger, "Card info error");
            }
        } else {
            String cardId = this.card.getCardId();
            // The saved-card path checks only the holder argument, the stored card id and the CVV;
            // the number and expiry arguments are not read.
            boolean valid = CommonHelper.isValidCardNumber(cardHolder) && !TextUtils.isEmpty(cardId) && CommonHelper.isValidCvv(cvv);
            if (valid) {
                String s = this.card.getCardId();
                payQuery = new PayQuery.AlternatePayListener(0);
                payQuery.savedCardId = s;
            }
        }
        // A null payQuery means the checks failed, so no payment is started.
        if (payQuery != null) {
            // In these callbacks, z shows loading on the view and r sets result 20002 and finishes
            // the view, when a view is present.
            payQuery.start(orderId, new b1_2() {
                @Override
                public void z() {
                    AbstractBasePayActivity view1 = (AbstractBasePayActivity) view;
                    if (view1 != null) {
                        view1.showLoading();
                    }
                }

                @Override
                public void r() {
                    CardActivity view1 = (CardActivity) view;
                    if (view1 != null) {
                        view1.setResult(20002);
                        view1.finish();
                    }
                }
            }, hostActivity);
        }
    }

    public boolean isAddCard() {
        return this.action == 1;
    }

    @Override
    public void deleteCard() {
        PayRegistry registry = PayRegistry.INSTANCE;
        PayOrder order = registry.getOrder(orderId);
        String phoneNumber = order == null ? null : order.getPhoneNumber();
        // The order must have a phone number, and a card and host must exist; otherwise the method
        // returns before any loading is shown.
        if (order == null || card == null || hostActivity == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        AbstractBasePayActivity view1 = (AbstractBasePayActivity) view;
        if (view1 != null) {
            view1.showLoading();
        }

        final ComponentActivity host = hostActivity;
        String cardId = card.getCardId();
        String uid = order.getMid();
        // Read before the request is built: true selects the sandbox host and false the production
        // host, with the same path either way.
        boolean init = registry.initialized;
        // Both outcomes clear PayCache.bankItems while holding its lock and then finish the screen
        // with result 20001, so the result code is the same whether or not the server deleted the
        // card; only the log line differs.
        ResponseCallback<DeleteCardResult> listener = new ResponseCallback<DeleteCardResult>() {
            @Override
            public void onSuccess(DeleteCardResult response) {
                // A null response logs nothing but still clears the cache and closes the screen.
                if (response != null) {
                    if (response.isSuccess()) {
                        Logger2.info(logger, "delete card success");
                    } else {
                        Logger2.error(logger, "delete card Error :" + response.getMessage());
                    }
                }
                // clear the cached items
                ArrayList bankItems = PayCache.bankItems;
                synchronized (bankItems) {
                    bankItems.clear();
                }
                // close the card activity
                CardActivity view1 = (CardActivity) view;
                if (view1 != null) {
                    view1.setResult(20001);
                    view1.hideLoading();
                    view1.finish();
                }
            }

            @Override
            public void onError(Exception t) {
                // A null exception still gets a log line, without a message.
                if (t != null) {
                    Logger2.error(logger, "delete card onResponseFailure :" + t.getMessage());
                } else {
                    Logger2.error(logger, "delete card onResponseFailure");
                }
                // clear the cached items
                ArrayList bankItems = PayCache.bankItems;
                synchronized (bankItems) {
                    bankItems.clear();
                }
                // close the card activity
                CardActivity view1 = (CardActivity) view;
                if (view1 != null) {
                    view1.setResult(20001);
                    view1.hideLoading();
                    view1.finish();
                }
            }
        };
        int mode = ResponseHandler.DEFAULT_MODE;
        RequestParams<DeleteCardResult> request = new RequestParams<>();
        String path = ApiUrls.deleteCardPath;
        if (init) {
            request.baseUrl = ApiUrls.sandboxHost;
            request.path = path;
        } else {
            request.baseUrl = ApiUrls.productionHost;
            request.path = path;
        }
        request.callback = listener;
        // TreeMap keeps the parameters sorted by key, so they are stored as card_id, mid,
        // pay_type, phone_number.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone_number", phoneNumber);
        map.put("card_id", cardId);
        map.put("pay_type", "cashfree");
        // mid is added only when the order has a non-empty one.
        if (!TextUtils.isEmpty(uid)) {
            map.put("mid", uid);
        }
        request.params = map;
        new ResponseHandler(host, request, path).send();
    }

    @Override
    public void updateSubmitButton(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, String cvv) {
        final CardActivity view = (CardActivity) this.view;
        // Without a view there is no button to change.
        if (view == null) {
            return;
        }
        // Uses the same two checks as submitCard, so the button is enabled exactly when
        // submitCard's card checks would pass.
        if (isAddCard() && card != null) {
            String cardId = card.getCardId();
            boolean valid = CommonHelper.isValidCardNumber(cardHolder) && !TextUtils.isEmpty(cardId) && CommonHelper.isValidCvv(cvv);
            if (valid) {
                view.submitButton.setEnabled(true);
            } else {
                view.submitButton.setEnabled(false);
            }

        } else if (CommonHelper.isValidCardInfo(cardHolder, cardNumber, expiryYear, expiryMonth, cvv)) {
            view.submitButton.setEnabled(true);
        } else {
            view.submitButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Only the activity reference is dropped; the view reference and the other fields are
        // kept.
        hostActivity = null;
    }
}
