/*
 * Lists the payment cards for an order and opens CardActivity when one is chosen. onCreate creates
 * an OptionPresenterImpl, has it parse the launching intent, then loads the cards and starts it.
 * Item clicks arrive through onItemSelected: the add-card item opens CardActivity with action 2,
 * and any other card opens it with action 1 plus the card, both under request code 10001 and each
 * reported with PayReportUtil. CardActivity's result then either reloads the cards or closes this
 * screen.
 */
package com.base.paysdk.pay.mvp.card.option;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.paylist.PaymentItemAdapter;

import cardoption.OptionPresenter;
import cardoption.OptionPresenterImpl;
import cardoption.OptionView;

import com.base.paysdk.pay.model.Card;
import com.base.paysdk.pay.model.NamedItem;
import com.base.paysdk.pay.mvp.card.CardActivity;
import com.base.paysdk.pay.util.PayReportUtil;
import com.live.darling.R;

import pay.AbstractRecyclerPayActivity;

public class CardOptionActivity extends AbstractRecyclerPayActivity implements OptionView<OptionPresenter>, PaymentItemAdapter.OnItemClickListener<Card> {
    public static final int DEFAULT_VALUE = 0;

    public OptionPresenter presenter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == presenter) {
            presenter = new OptionPresenterImpl(this, this);
        }
        presenter.parseIntent(getIntent());
        if (null == presenter) {
            return;
        }
        presenter.loadCards();
        presenter.start();
    }

    @Override
    public final String getOrderId() {
        return null == presenter ? null : presenter.getOrderId();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001: request code used when opening CardActivity
        if (requestCode == 10001) {
            // Result 20001 reloads the card list, 20002 finishes this activity as well, and any
            // other result code, including a cancel, leaves the screen as it is.
            if (resultCode == 20001) {
                if (null != presenter) {
                    presenter.loadCards();
                }
            } else if (resultCode == 20002) {
                finish();
            }
        }
    }

    @Override
    public final int getEmptyHint() {
        return R.string.y9;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (null != presenter) {
            presenter.onBack();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public final void onItemSelected(final NamedItem object) {
        // A non-Card item would throw ClassCastException here; a null item or an empty orderId
        // ends the handling with no navigation and no report.
        final Card card = (Card) object;
        final String orderId = getOrderId();
        if (null == card || TextUtils.isEmpty(orderId)) {
            return;
        }
        // add a card
        if (card.isAddCard()) {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(CardOptionActivity.this, CardActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("action", 2);
                startActivityForResult(intent, 10001);
            }
            // The click is reported after the launch, as ADD_CARD for the add item and SAVE_CARD
            // for a saved card in the branch below.
            PayReportUtil.reportPayTypeClick(this, orderId, PayReportUtil.PayMethodType.ADD_CARD);
        } else {
            // use the selected card
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(CardOptionActivity.this, CardActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("action", 1);
                // Only this branch sends the chosen card, so CardActivity receives it together
                // with action 1.
                intent.putExtra("card", card);
                startActivityForResult(intent, 10001);
            }
            PayReportUtil.reportPayTypeClick(this, orderId, PayReportUtil.PayMethodType.SAVE_CARD);
        }
    }
}
