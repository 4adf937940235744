/*
 * Fragment that shows the payment amount and a vertical list of pay channels. Once its activity
 * exists, it builds a PayNativeController, looks up the order by orderId, shows loading, and gets
 * the channel config. The config comes from the local cache when that holds more than two options,
 * otherwise from a server request answered by PayConfigCallback. Destroying the fragment forwards
 * to the controller.
 */
package pay.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paylist.ItemListAdapter;
import androidx.activity.ComponentActivity;
import app.network2.ApiUrls;
import app.network2.RequestParams;
import app.pay.history.PayHistoryHelper;
import app.pay.lifecycle.PayRegistry;
import app.network2.ApiRequest;
import app.cache.AppConfig;
import androidx.fragment.app.Fragment;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.JsonUtils;
import com.base.paysdk.pay.util.PayReportUtil;
import com.live.darling.R;
import pay.AbstractBasePayActivity;
import pay.config.PayConfigResponse;

import java.util.TreeMap;

public class PayFragment extends Fragment implements ItemListAdapter.ListItem, PayView<Object> {
    /**
     * Created in onActivityCreated; stays null if the fragment is destroyed before that.
     */
    public PayNativeController presenter;

    /**
     * Non-null only when the host activity extends AbstractBasePayActivity; otherwise the loading
     * calls are skipped.
     */
    public AbstractBasePayActivity payListener;

    /**
     * Must be set before onActivityCreated runs; null or empty leaves the controller without an
     * order.
     */
    public String orderId;

    public TextView amountText;
    public RecyclerView recyclerView;
    public ItemListAdapter adapter;

    public PayFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_pay_channels, container, false);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        amountText = (TextView) view.findViewById(R.id.tv_pay_amount);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_pay_channels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new ItemListAdapter(getContext());
        // Item events from the list come back to this fragment.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof AbstractBasePayActivity) {
            payListener = (AbstractBasePayActivity) getActivity();
        }

        // The code below reads the controller's pageHost back and casts it to PayFragment, so it
        // expects this fragment there.
        PayNativeController controller = new PayNativeController(this.payListener, this);
        presenter = controller;
        String id = orderId;
        // An order id absent from the registry gives a null payOrder, so the amount is not set.
        if (!TextUtils.isEmpty(id)) {
            PayOrder order = PayRegistry.INSTANCE.getOrder(id);
            controller.payOrder = order;
            if (order != null) {
                PayView view = controller.pageHost;
                if (view != null) {
                    String amount = order.getPayAmount();
                    PayFragment fragment = (PayFragment) view;
                    // Shows the order amount through the pay_amount_format resource.
                    fragment.amountText.setText(fragment.getString(R.string.pay_amount_format, amount));
                }
            }
        }

        PayView payView = presenter.pageHost;
        if (payView != null) {
            AbstractBasePayActivity listener = ((PayFragment) payView).payListener;
            if (listener != null) {
                listener.showLoading();
            }
        }

        // Use the cached config when it has enough options, otherwise request it from the server
        PayConfigResponse cached;
        try {
            // If payOrder is null, getMid throws a NullPointerException; the catch turns it into a
            // cache miss. The server branch below then returns early on the null order.
            cached = PayHistoryHelper.loadHistoryOption(presenter.payOrder.getMid(), presenter.payOrder.getCountry(), presenter.payOrder.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
            cached = null;
        }
        // Needs more than two options, the same threshold PayConfigCallback uses for fresh
        // responses.
        if (cached != null && cached.getConfigList() != null && cached.getConfigList().size() > 2) {
            PayReportUtil.reportOrderHomeConfig(presenter.payClient, presenter.payOrder, "load cache: " + JsonUtils.toJson(cached));
            presenter.paymentOptions = cached.getConfigList();
            presenter.loadPaymentOptions();
        } else {
            ComponentActivity client = presenter.payClient;
            PayOrder order = presenter.payOrder;
            if (order == null) {
                // No request is sent without an order, and nothing further happens here.
                return;
            }
            // When the registry's initialized flag is true, the sandbox host is used instead of
            // production.
            boolean testEnv = PayRegistry.INSTANCE.initialized;
            PayConfigCallback callback = new PayConfigCallback(presenter);
            RequestParams params = new RequestParams<>();
            if (testEnv) {
                params.baseUrl = ApiUrls.sandboxHost;
            } else {
                params.baseUrl = ApiUrls.productionHost;
            }
            params.uid = order.getUid();
            // The same path is stored in params and passed to the ApiRequest constructor.
            String path = params.path = ApiUrls.payConfigPath;
            params.callback = callback;
            // TreeMap keeps the parameters in ascending key order.
            TreeMap map = new TreeMap<>();
            String merchantOrderId = order.getOrderId();
            // The five fields up to callback_url are always sent, with null replaced by an empty
            // string. The checksum follows as-is, even if null.
            map.put("m_order_id", merchantOrderId == null ? "" : merchantOrderId);
            String uid = order.getUid();
            map.put("uid", uid == null ? "" : uid);
            String mid = order.getMid();
            map.put("mid", mid == null ? "" : mid);
            String payAmount = order.getPayAmount();
            map.put("pay_amount", payAmount == null ? "" : payAmount);
            String callbackUrl = order.getCallbackUrl();
            map.put("callback_url", callbackUrl != null ? callbackUrl : "");
            map.put("checksum", order.getChecksum());
            // The optional fields from here on are added only when non-empty; the country goes out
            // under the key location.
            if (!TextUtils.isEmpty(order.getReturnUrl())) {
                map.put("return_url", order.getReturnUrl());
            }
            if (!TextUtils.isEmpty(order.getUnit())) {
                map.put("unit", order.getUnit());
            }
            if (!TextUtils.isEmpty(order.getPhoneNumber())) {
                map.put("phone_number", order.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(order.getChannelId())) {
                map.put("channel_id", order.getChannelId());
            }
            if (!TextUtils.isEmpty(order.getOrderName())) {
                map.put("order_name", order.getOrderName());
            }
            if (!TextUtils.isEmpty(order.getCountry())) {
                map.put("location", order.getCountry());
            }
            if (!TextUtils.isEmpty(order.getUserName())) {
                map.put("user_name", order.getUserName());
            }
            if (!TextUtils.isEmpty(order.getEmail())) {
                map.put("email", order.getEmail());
            }
            if (!TextUtils.isEmpty(order.getPayChannel())) {
                map.put("pay_channel", order.getPayChannel());
            }
            // The advertising id is read from AppConfig and added only when present.
            String gaid = AppConfig.gaid;
            if (!TextUtils.isEmpty(gaid)) {
                map.put("gaid", gaid);
            }
            params.params = map;
            // Sends the request; the response goes to the callback set on params.
            new ApiRequest<PayConfigResponse>(client, params, path) {}.send();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null-checked because presenter exists only once onActivityCreated has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


}
