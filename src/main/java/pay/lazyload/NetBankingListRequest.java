/*
 * Builds and parses the lazy-load request for one group of a PayOrder. buildRequest picks the base
 * URL from the whitelist flag, collects the order's fields into a key-sorted map and keeps the
 * group as lazyLoadKey. parseBody later uses that same key to pick the group's entry out of the
 * response's lazy_load object and maps it to a NetBankingListResponse with Gson.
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
import response.NetBankingListResponse;
import app.cache.AppConfig;
import app.logging.Logger2;

public final class NetBankingListRequest extends ApiRequest<NetBankingListResponse> {
    public static final Logger2.LogTag TAG = new Logger2.LogTag("NetBankingListRequest");

    /**
     * Set from the group argument and sent as the group parameter; if the response has no such key
     * under lazy_load, getString throws and parseBody returns null.
     */
    public final String lazyLoadKey;

    public NetBankingListRequest(
            Context context, RequestParams<NetBankingListResponse> params, String cipher, String group) {
        super(context, params, cipher);
        lazyLoadKey = group;
    }

    public static NetBankingListRequest buildRequest(
            Context context, PayOrder order, String group, boolean isWpWhitelisted, ResponseCallback<NetBankingListResponse> callback) {

        final RequestParams<NetBankingListResponse> request = new RequestParams<>();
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

        // TreeMap keeps the parameters sorted by key, so they iterate in the same order whatever
        // order they were put in.
        final TreeMap<String, String> map = new TreeMap<>();
        // These seven fields are put without an emptiness check; the ones below are added only
        // when non-empty.
        map.put("group", group);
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
            // app_channel_id b; "a;b;c" gives only app_channel_id a; "a;" splits to one part, so
            // app_channel_id a; ";" splits to no parts, so splits[0] throws and is caught and
            // logged.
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

        return new NetBankingListRequest(context, request, cipher, group);
    }

    @Override
    public final NetBankingListResponse parseBody(String body) {
        NetBankingListResponse response = null;

        try {
            // A body that is not JSON, or lacks a data string or an integer status, throws and
            // ends in null.
            final JSONObject json = new JSONObject(body);
            final String data = json.getString("data");
            final int status = json.getInt("status");

            // When p3_2.c returns a non-null string, that string is parsed as the object holding
            // lazy_load; when it returns null, lazy_load is read from the outer body instead.
            final String d = p3_2.c(data);
            final JSONObject d_json;
            if (d != null) {
                d_json = new JSONObject(d);
            } else {
                d_json = json;
            }

            // extract lazy_load data
            final String lazy_load = d_json.getJSONObject("lazy_load").getString(lazyLoadKey);

            final com.google.gson.Gson gson = this.gson;
            // getString on a nested object returns its JSON text, which Gson maps to the response
            // type; a null Gson result makes setStatus throw, which also ends in null.
            response = (NetBankingListResponse) gson.fromJson(lazy_load, getResponseType());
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
}
