/*
 * Builds and posts analytics events. report gathers a flat string list: the action, the network
 * type and the time in seconds, then alternating keys and values for the caller's pairs plus SDK,
 * app and device details. It logs that list, turns it into a one-element JSON array, and wraps the
 * array as request_time, log_id and encoded log_data before handing it to the network layer. The
 * single shared instance keeps failCount, which report resets and failed sends count up in order
 * to retry the same payload. Any exception inside report is swallowed, so a bad event is dropped.
 */
package analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.network2.ApiRequest;
import app.network2.RequestParams;
import app.network2.ResponseCallback;

import app.pay.lifecycle.PayRegistry;

import app.cache.AppConfig;
import app.logging.Logger2;

import com.base.paysdk.pay.util.AztecCodeWriter;

import animation.core.SharedUtils;

import response.ResponseData;
import pay.lazyload.ResponseDecoder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportManager {

    public static final Logger2.LogTag LOGGER = new Logger2.LogTag("Analytics");
    public static ReportManager instance;

    /**
     * Created on first use and reused afterwards; failCount lives on this instance, so all events
     * share it.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /**
     * 上传事件
     */
    public final void report(Context context, String action, String uid, Object... pairs) {
        // Read once before the lock and carried into every retry, so all attempts for one event
        // use the same base URL.
        final boolean isRandomUri = PayRegistry.INSTANCE.randomUri;
        synchronized (ReportManager.this) {
            try {
                final ArrayList params = buildParams(context, action, pairs);
                logParams(params);
                final String requestJson = toJson(params);
                // toJson returns null when building the JSON fails, and in that case nothing is
                // sent.
                if (requestJson != null) {
                    final ParamList param = buildRequestData(requestJson);
                    // Reset for each event so that each send gets its own retry budget.
                    failCount = 0;
                    sendRequest(context, isRandomUri, uid, param);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The list is positional: index 0 is the action, 1 the network type, 2 the time in seconds,
     * then key/value pairs from index 3 on. logParams and toJson read it in that order.
     */
    public static ArrayList buildParams(Context context, String action, Object[] pairs) {
        final ArrayList params = new ArrayList();
        params.add(action);

        String networkType = "unknown";
        try {
            // The network helper is created once and cached in AppConfig; any failure leaves
            // networkType as unknown.
            if (AppConfig.networkUtil == null) {
                AppConfig.networkUtil = new AztecCodeWriter(context);
            }
            networkType = AztecCodeWriter.getNetworkType();
        } catch (Exception e) {
        }
        params.add(networkType);

        params.add(String.valueOf(System.currentTimeMillis() / 1000));

        // pairs must alternate String keys and values, because i is advanced inside the loop; an
        // odd count reads past the end and report drops the event. A null value is sent as the
        // text null and other values through toString, so ("count", 3) adds "count" and "3".
        for (int i = 0; i < pairs.length; i++) {
            Object k = pairs[i];
            Object v = pairs[++i];
            if (v == null) {
                v = "null";
            }
            params.add((String) k);
            if (v instanceof String) {
                params.add((String) v);
            } else {
                params.add(v.toString());
            }
        }

        params.add("pay_sdk_ver_name");
        params.add("4.1.7");

        params.add("pay_sdk_ver_code");
        params.add(SharedUtils.getVersionCode());

        // Each app detail is read in its own try block, so one failure only omits that key.
        String gameName = null;
        try {
            gameName = String.valueOf(context.getApplicationContext().getPackageManager()
                    .getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(gameName)) {
            params.add("game_name");
            params.add(gameName);
        }

        String packageName = null;
        try {
            packageName = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(packageName)) {
            params.add("game_pkg");
            params.add(packageName);
        }

        String versionName = null;
        try {
            versionName = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(versionName)) {
            params.add("game_ver_name");
            params.add(versionName);
        }

        int versionCode = 0;
        try {
            versionCode = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String.valueOf of an int is never empty, so game_ver_code is always added, as 0 if the
        // lookup failed.
        String versionCodeStr = String.valueOf(versionCode);
        if (!TextUtils.isEmpty(versionCodeStr)) {
            params.add("game_ver_code");
            params.add(versionCodeStr);
        }


        String gaid = AppConfig.gaid;
        if (!TextUtils.isEmpty(gaid)) {
            params.add("gaid");
            params.add(gaid);
        }

        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            params.add("model");
            params.add(model);
        }

        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            params.add("brand");
            params.add(brand);
        }

        String androidOsVer = String.valueOf(Build.VERSION.SDK_INT);
        if (!TextUtils.isEmpty(androidOsVer)) {
            params.add("");
            params.add(androidOsVer);
        }

        String extraValue = AppConfig.getExtraValue();
        if (!TextUtils.isEmpty(extraValue)) {
            params.add("");
            params.add(extraValue);
        }

        params.add("sub_type");
        params.add("pay_sdk_action_report");

        return params;
    }

    /**
     * log输出参数
     */
    public static void logParams(ArrayList params) {
        // Needs at least three entries and an even number after them, as buildParams guarantees; a
        // trailing key would make get(i + 1) throw.
        Logger2.debug(LOGGER, "---action[" + params.get(0) + "][" + params.get(1) + "][" + params.get(2) + "]");
        for (int i = 3; i < params.size(); i += 2) {
            final String k = (String) params.get(i);
            final String v = (String) params.get(i + 1);
            Logger2.debug(LOGGER, "---add:" + k + "=" + v);
        }
        Logger2.debug(LOGGER, "--------");
    }

    /**
     * 生成最终请求参数
     */
    public static ParamList buildRequestData(String requestJson) {
        // Returns three pairs in this order: request_time in seconds, a random UUID as log_id, and
        // log_data holding the encoded JSON. log_data is null if the JSON is empty or the encoding
        // throws.
        ParamList parameters = new ParamList();
        String uploadTime = String.valueOf(System.currentTimeMillis() / 1000);
        parameters.add(new NameValuePair("request_time", uploadTime));
        String uuid;
        synchronized (LogIdGenerator.class) {
            uuid = UUID.randomUUID().toString();
        }
        parameters.add(new NameValuePair("log_id", uuid));
        try {
            String encoded = null;
            if (!TextUtils.isEmpty(requestJson)) {
                try {
                    encoded = androidx.compose.foundation.relocation.a_2.e(requestJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            parameters.add(new NameValuePair("log_data", encoded));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parameters;
    }

    public static String toJson(ArrayList params) {
        try {
            JSONArray array = new JSONArray();
            JSONObject main = new JSONObject();
            // For example, ["open", "wifi", "100", "k", "v"] becomes
            // [{"action_code":"open","network_type":"wifi","log_time":"100","log_content":{"k":"v"}}];
            // a key repeated among the pairs keeps its last value.
            main.put("action_code", params.get(0));
            main.put("network_type", params.get(1));
            main.put("log_time", params.get(2));
            if (params.size() > 3) {
                JSONObject sub = new JSONObject();
                for (int i = 3; i < params.size(); i += 2) {
                    final String k = (String) params.get(i);
                    final String v = (String) params.get(i + 1);
                    sub.put(k, v);
                }
                main.put("log_content", sub);
            }
            array.put(main);
            return array.toString();
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Silently skips a null context or null params; only the three named values are read back from
     * the list.
     */
    public final void sendRequest(final Context context, final boolean isRandomUri, final String uid, final ParamList params) {
        if (context == null || params == null) {
            return;
        }
        ResponseCallback<ResponseData> _callback = new ResponseCallback<ResponseData>() {

            @Override
            public final void onSuccess(ResponseData res) {
                Logger2.log(LOGGER, "res ->" + res);
            }

            @Override
            public final void onError(Exception e) {
                // failCount becomes 1 and then 2 on the first two errors, and each of those
                // resends. The third error makes it 3 and stops, so one event is tried at most
                // three times.
                failCount++;
                if (failCount < 3) {
                    sendRequest(context, isRandomUri, uid, params);
                }
            }
        };
        int mode = ResponseDecoder.DEFAULT_MODE;
        RequestParams param = new RequestParams();
        String taskId = ApiRequest.path;
        // Both branches set the same path; the flag only chooses the base URL.
        if (isRandomUri) {
            param.baseUrl = ApiRequest.randomReportUrl;
            param.path = taskId;
        } else {
            param.baseUrl = ApiRequest.reportUrl;
            param.path = taskId;
        }
        param.uid = uid;
        param.callback = _callback;
        // A TreeMap, so the body keys come in sorted order: log_data, log_id, request_time.
        TreeMap body = new TreeMap();
        body.put("log_data", params.findValue("log_data"));
        body.put("log_id", params.findValue("log_id"));
        body.put("request_time", params.findValue("request_time"));
        param.params = body;
        ResponseDecoder request = new ResponseDecoder(context, param, taskId);
        request.send();
    }

    public int failCount = 0;

}
