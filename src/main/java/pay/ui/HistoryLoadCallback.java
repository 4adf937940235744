/*
 * Receives the result of a recent-payment history lookup and, on success, inserts that option plus
 * a section header into the payment list shown by the controller's PayFragment, then reports the
 * shown entry to analytics. It reads historyPosition, pageHost, payClient and payOrder from its
 * PayNativeController when the result arrives. Once the controller's onDestroy has nulled
 * pageHost, nothing is inserted or reported. A failed lookup only logs and leaves the list
 * unchanged.
 */
package pay.ui;

import androidx.recyclerview.widget.RecyclerView;

import analytics.ReportManager;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PrioritizedOption;
import com.base.paysdk.pay.util.PayHistoryUtil;
import com.base.paysdk.pay.util.PayReportUtil;
import com.live.darling.R;
import app.logging.Logger2;
import androidx.activity.ComponentActivity;
import app.paylist.ItemListAdapter;

import java.util.ArrayList;

public final class HistoryLoadCallback implements PayHistoryUtil.PayCallback {
    /**
     * Controller whose fields are read when a result arrives; the callback keeps no state of its
     * own.
     */
    public final PayNativeController owner;

    public HistoryLoadCallback(PayNativeController ownerRef) { this.owner = ownerRef; }

    @Override
    public void onLoadFail() {
        Logger2.i(PayNativeController.LOG_TAG, "startLoadHistory onFail");
    }

    @Override
    public void onLoadSuccess(PrioritizedOption prioritizedOption) {
        Logger2.i(PayNativeController.LOG_TAG, "startLoadHistory onSuccess :" + prioritizedOption.name);
        PayNativeController controller = owner;
        PayView pageHost = controller.pageHost;
        if (pageHost != null) {
            // Priority slot recorded for the type-0 history option in loadPaymentOptions; it stays
            // -1 if no such option was enabled.
            int pos = controller.historyPosition;
            // Assumes the only PayView is PayFragment; any other implementation throws
            // ClassCastException here.
            PayFragment activityView = (PayFragment) pageHost;
            ItemListAdapter adapter = activityView.adapter;
            if (adapter != null) {
                RecyclerView recyclerView = activityView.recyclerView;
                ArrayList<PrioritizedOption> items = adapter.items;
                int size = items.size();
                int index;
                // skip the items ranked before the history entry
                for (index = 0; index < size && pos >= items.get(index).priority; index++) {}
                if (index > items.size()) {
                    index = items.size();
                }
                // The entry goes in first so the header, added at the same index next, pushes it
                // one place down. In the example, the header lands at 2, the entry at 3 and the
                // priority-5 item at 4.
                items.add(index, prioritizedOption);
                String title = adapter.resources.getString(R.string.history_title);
                // The header row carries type 0 and the history slot as its priority, with no
                // icon, code or pay type.
                PrioritizedOption header = new PrioritizedOption(0, title);
                header.icon = null;
                header.code = null;
                header.drawable = null;
                header.priority = pos;
                header.enable = 1;
                header.sdkPayType = null;
                header.pMidGroup = null;
                // the header goes in front of the history entry
                items.add(index, header);
                // Both inserted rows are announced in one call, matching the two adds above.
                adapter.notifyItemRangeInserted(index, 2);
                // When the rows land at the top, scrolling to 0 keeps them in view.
                if (index == 0 && items.size() > 0 && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
            ComponentActivity activity = controller.payClient;
            PayOrder payOrder = controller.payOrder;
            Logger2.LogTag threadTag = PayReportUtil.TAG;
            if (payOrder != null && activity != null) {
                // The analytics report is skipped, with an error logged, when this runs off the
                // main thread.
                if (!PayReportUtil.isMainThread()) {
                    Logger2.e(PayReportUtil.TAG, "Err -> Method must be called in UI thread.");
                } else {
                    // Types 3, 5 and 7 map to the report names upi, wallets and net_banking. UPI
                    // reports the option's code while the other two report its name, and any other
                    // type sends empty strings.
                    int type = prioritizedOption.type;
                    String payTypeName;
                    String payOrderName;
                    if (type == 3) {
                        payOrderName = prioritizedOption.code;
                        payTypeName = "upi";
                    } else if (type == 5) {
                        payOrderName = prioritizedOption.name;
                        payTypeName = "wallets";
                    } else if (type == 7) {
                        payOrderName = prioritizedOption.name;
                        payTypeName = "net_banking";
                    } else {
                        payTypeName = "";
                        payOrderName = "";
                    }
                    // Sends the order's fields together with the chosen option's names;
                    // payOrder.getUid() is passed both as the third argument and under the uid
                    // key.
                    ReportManager.getInstance()
                            .report(activity, "recently_op_content", payOrder.getUid(), "game_pay_mid", payOrder.getMid(),
                            "m_order_id", payOrder.getOrderId(), "uid", payOrder.getUid(), "amount", payOrder.getPayAmount(),
                            "unit", payOrder.getUnit(), "phone", payOrder.getPhoneNumber(), "callback_url",
                            payOrder.getCallbackUrl(), "channel_id", payOrder.getChannelId(), "order_name",
                            payOrder.getOrderName(), "checksum", payOrder.getChecksum(), "pay_sdk_anm", "pay_sdk",
                            "pay_type_name", payTypeName, "pay_order_name", payOrderName);
                }
            }
        }
    }
}
