/*
 * Builds and parses the lazy-load request for the fixed wallets_v2 group of a PayOrder.
 * buildRequest picks the base URL from the whitelist flag and sends the order's fields, sorted by
 * key, with group wallets_v2. parseBody reads the entry under that same key inside the response's
 * lazy_load object and maps it to a WalletsListResponse with Gson. Instances come only from
 * buildRequest or the protected no-argument constructor.
 */
package pay.lazyload;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.material.p3_2;

import com.base.paysdk.pay.model.PayOrder;

import java.util.TreeMap;

import org.json.JSONObject;

import app.network2.ApiRequest;
import app.network2.RequestParams;
import app.network2.ResponseCallback;
import response.WalletsListResponse;
import app.cache.AppConfig;
import app.logging.Logger2;

public final class WalletsListRequest extends ApiRequest<WalletsListResponse> {
    public static final Logger2.LogTag TAG = new Logger2.LogTag("WalletsListRequest");

    private WalletsListRequest(
            Context context, RequestParams<WalletsListResponse> params, String cipher) {
        super(context, params, cipher);
    }

    public static WalletsListRequest buildRequest(
            Context context, PayOrder order, boolean isWpWhitelisted, ResponseCallback<WalletsListResponse> callback) {

        final RequestParams<WalletsListResponse> request = new RequestParams<>();
        final String cipher = ApiRequest.cipherMode;
        // Only the base URL differs between the branches; the path is the cipher mode in both, and
        // the same cipher value goes to the constructor.
        if (isWpWhitelisted) {
            request.baseUrl = ApiRequest.apiVersion;
            request.path = cipher;
        } else {
            request.baseUrl = ApiRequest.apiToken;
            request.path = cipher;
        }

        request.uid = order.getUid();
        request.callback = callback;

        // TreeMap keeps the parameters sorted by key, so their order does not depend on insertion
        // order.
        final TreeMap<String, String> map = new TreeMap<>();
        // The group sent here and the key read in parseBody are both wallets_v2; if the response
        // lacks that key under lazy_load, parseBody returns null.
        map.put("group", "wallets_v2");
        map.put("m_order_id", order.getOrderId());
        map.put("uid", order.getUid());
        map.put("pay_amount", String.valueOf(order.getPayAmount()));
        map.put("callback_url", order.getCallbackUrl());
        map.put("mid", order.getMid());
        map.put("checksum", order.getChecksum());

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
            // channel_id keeps the full value. Worked splits: "a;b" gives user_channel_id a and
            // app_channel_id b; "a;b;c" gives only app_channel_id a; "a;" gives app_channel_id a;
            // ";" splits to no parts, so splits[0] throws and is caught and logged.
            if (order.getChannelId().contains(";")) {
                String[] splits = order.getChannelId().split(";");
                try {
                    if (splits.length == 2) {
                        map.put("user_channel_id", splits[0]);
                        map.put("app_channel_id", splits[1]);
                    } else {
                        map.put("app_channel_id", splits[0]);
                    }
                } catch (IndexOutOfBoundsException ioobe) {
                    ioobe.printStackTrace();
                    Logger2.log(TAG, "channel split IndexOutOfBounds");
                }
            }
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

        // gaid comes from the shared AppConfig, not the order, and is sent only when non-empty.
        final String gaid = AppConfig.gaid;
        if (!TextUtils.isEmpty(gaid)) map.put("gaid", gaid);

        request.params = map;

        return new WalletsListRequest(context, request, cipher);
    }

    @Override
    public final WalletsListResponse parseBody(String body) {
        WalletsListResponse response = null;

        try {
            final JSONObject json = new JSONObject(body);
            final String data = json.getString("data");
            final int status = json.getInt("status");

            // A non-null result of p3_2.c is parsed as the object holding lazy_load; a null result
            // makes the outer body serve that role.
            final String d = p3_2.c(data);
            final JSONObject d_json;
            if (d != null) {
                d_json = new JSONObject(d);
            } else {
                d_json = json;
            }

            // extract lazy_load data
            final String lazy_load = d_json.getJSONObject("lazy_load").getString("wallets_v2");

            final com.google.gson.Gson gson = this.gson;
            // getString on a nested object returns its JSON text for Gson to map; a null Gson
            // result makes setStatus throw, and the catch then returns null.
            response = (WalletsListResponse) gson.fromJson(lazy_load, getResponseType());
            response.setStatus(status);

            if (status == 1) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    protected WalletsListRequest() {
        // Passes null context, params and cipher to the base constructor.
        super(null, null, null);
    }
}
