/*
 * parseIntent reads the order id and finishes the activity when it is empty. It must run first,
 * since loadCards looks the order up by that id. loadCards serves cards from the shared
 * PayCache.bankItems, or requests them when that cache is empty and refills it. showCards then
 * fills the activity's list. After onDestroy clears the activity, loadCards, showCards, start and
 * onBack return without effect.
 */
package cardoption;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.logging.Logger2;
import app.network2.ApiRequest;
import app.network2.ApiUrls;
import app.network2.RequestParams;
import app.network2.ResponseCallback;
import app.pay.lifecycle.PayRegistry;
import app.paylist.CardListAdapter;
import com.base.paysdk.pay.model.Card;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayReportUtil;
import com.google.gson.annotations.SerializedName;
import com.live.darling.R;

/**
 * Lists the order's payer's saved cards (asked of the SDK's API, then kept in PayCache.bankItems
 * until a card is deleted) and, last, the add-card entry.
 */
public final class OptionPresenterImpl implements OptionPresenter {
    public final Logger2.LogTag logger = new Logger2.LogTag("OptionPresenter");
    public CardOptionActivity activity;
    public String orderId;

    /** The saved cards answer. */
    public static final class SavedCards {
        @SerializedName("cards")
        public List<Card> cards;
    }

    public OptionPresenterImpl(CardOptionActivity activity, OptionView<OptionPresenter> view) {
        this.activity = activity;
        // Registers this presenter on the activity so the activity can call back into it.
        activity.presenter = this;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent != null) {
            // A null intent leaves orderId as it was, null on a fresh presenter, which the empty
            // check below then catches.
            orderId = intent.getStringExtra("orderId");
        }
        if (TextUtils.isEmpty(orderId)) {
            Logger2.error(logger, "orderId can not null!");
            activity.finish();
            return;
        }
        PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(orderId);
        // The subtitle shows the recorded amount, or null when PayRegistry holds no record for
        // this order.
        activity.setSubtitle(record != null ? record.amount : null);
    }

    @Override
    public void loadCards() {
        PayOrder order = PayRegistry.INSTANCE.getOrder(orderId);
        // Without an activity or a known order, nothing is shown and no loading indicator starts.
        if (activity == null || order == null) {
            return;
        }
        ArrayList<Card> cached = new ArrayList<>();
        // The copy is made under the same lock the success callback holds while it replaces the
        // cache, so it never sees a half-rewritten list.
        synchronized (PayCache.bankItems) {
            for (Object item : PayCache.bankItems) {
                cached.add((Card) item);
            }
        }
        // A non-empty cache skips the request. An empty cache, including one left by an empty
        // answer, means asking again on the next load.
        if (!cached.isEmpty()) {
            showCards(cached);
            return;
        }
        activity.showLoading();
        RequestParams<SavedCards> params = new RequestParams<>();
        // When PayRegistry is initialized, the request goes to the sandbox host; otherwise it goes
        // to production.
        params.baseUrl = PayRegistry.INSTANCE.initialized ? ApiUrls.sandboxHost : ApiUrls.productionHost;
        params.path = ApiUrls.cardsPath;
        params.uid = order.getUid();
        TreeMap<String, String> map = new TreeMap<>();
        // A null uid or mid is sent as an empty string so the key is still present; the TreeMap
        // keeps the keys sorted.
        map.put("uid", order.getUid() == null ? "" : order.getUid());
        map.put("mid", order.getMid() == null ? "" : order.getMid());
        map.put("m_order_id", orderId);
        if (!TextUtils.isEmpty(order.getPhoneNumber())) {
            map.put("phone_number", order.getPhoneNumber());
        }
        params.params = map;
        params.callback = new ResponseCallback<SavedCards>() {
            @Override
            public void onSuccess(SavedCards response) {
                ArrayList<Card> cards = new ArrayList<>();
                // A null answer or null card list counts as no cards. That still empties the cache
                // and leaves only the add-card row.
                if (response != null && response.cards != null) {
                    cards.addAll(response.cards);
                }
                synchronized (PayCache.bankItems) {
                    PayCache.bankItems.clear();
                    PayCache.bankItems.addAll(cards);
                }
                showCards(cards);
            }

            @Override
            public void onError(Exception error) {
                Logger2.error(logger, "saved cards onResponseFailure :" + (error != null ? error.getMessage() : "null"));
                // On failure the cache is left untouched and only the add-card row is shown.
                showCards(new ArrayList<>());
            }
        };
        new ApiRequest<SavedCards>(activity, params, params.path) {}.send();
    }

    /** The cards, then the add-card entry. */
    public void showCards(List<Card> cards) {
        if (activity == null) {
            return;
        }
        // Copying keeps the appended row out of the caller's list, so two saved cards give three
        // rows with add-card last.
        ArrayList<Card> rows = new ArrayList<>(cards);
        Card addCard = new Card();
        addCard.setName(activity.getString(R.string.pay_add_card));
        addCard.markAsAddCard();
        rows.add(addCard);
        CardListAdapter adapter = new CardListAdapter(rows);
        // Taps on every row, the add-card row included, go to the activity.
        adapter.itemClickListener = activity;
        activity.recyclerView.setAdapter(adapter);
        activity.hideLoading();
    }

    @Override
    public void start() {
        if (activity != null) {
            PayReportUtil.reportPayTypeShow(activity, orderId, PayReportUtil.PayMethodType.CARD);
        }
    }

    @Override
    public void onBack() {
        if (activity != null) {
            PayReportUtil.reportPayTypeBack(activity, orderId, PayReportUtil.PayMethodType.CARD);
        }
    }

    @Override
    public void onDestroy() {
        activity = null;
    }
}
