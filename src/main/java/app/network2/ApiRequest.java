/*
 * Builds, signs and sends one form POST to a pay API, then turns the JSON reply into T and reports
 * the outcome through tasks posted on PayTaskSupport.handler. send() calls buildSignedParams,
 * which adds app and device fields, packs the caller's map into request_data via toEncodedJson and
 * encryptParam, and appends an MD5 sign. OkHttp then calls the inner ResponseHandler on its own
 * thread, where parseResponse picks the charset and parseBody reads status and data before an
 * ApiResponse is posted. Errors are posted as FailureNotifier, HandlerTask or CallbackTask, and T
 * is read through getResponseType, so instances must come from a subclass that fixes T.
 */
package app.network2;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.material.p3_2;

import animation.core.SharedUtils;

import app.config.PaySDKConfiguration;
import app.pay.lifecycle.BoolFlags;
import com.google.android.gms.internal.measurement.p8_2;
import app.cache.AppConfig;
import app.logging.Logger2;
import app.sync.PayTaskSupport;

import com.base.paysdk.pay.util.AztecCodeWriter;
import com.base.paysdk.pay.util.UrlBuilder;

import events.ApiResponse;

import handlers.HandlerTask;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import tasks.CallbackTask;

import com.google.common.primitives.Primitives;

public class ApiRequest<T> {
    /**
     * These values are read from PaySDKConfiguration once, when the class is initialised, and keep
     * those values afterwards.
     */
    public static final String apiHost = PaySDKConfiguration.config().apiHost;
    public static final String apiPath = PaySDKConfiguration.config().apiPath;
    public static final String apiVersion = PaySDKConfiguration.config().apiVersion;
    public static final String apiToken = PaySDKConfiguration.config().apiToken;
    public static final String apiScheme = PaySDKConfiguration.config().apiScheme;
    public static final String apiSalt = PaySDKConfiguration.config().apiSalt;
    public static final String signKeyName = PaySDKConfiguration.config().signKeyName;
    public static final String cipherKey = PaySDKConfiguration.config().cipherKey;
    public static final String cipherIv = PaySDKConfiguration.config().cipherIv;
    public static final String cipherMode = PaySDKConfiguration.config().cipherMode;
    public static final String payAppId = PaySDKConfiguration.config().payAppId;
    public static final String path = PaySDKConfiguration.config().reportPath;
    public static final String reportUrl = PaySDKConfiguration.config().reportUrl;
    public static final String randomReportUrl = PaySDKConfiguration.config().randomReportUrl;
    /**
     * Static, so all instances share one tag and logger, and each constructor call replaces both
     * with its own callbackName, e.g. "pay" gives "http_pay".
     */
    public static String tag;
    public static Logger2.LogTag logger;
    public final Context context;
    public final ResponseCallback<T> callback;
    /**
     * Set by parseBody from the reply's "status" member; it keeps its previous value when a reply
     * has no status.
     */
    public int statusCode;
    public final com.google.gson.Gson gson;
    public final RequestParams<T> params;

    /**
     * A null context is allowed and is kept as null, which makes buildSignedParams skip every
     * context-based field; otherwise only the application context is held.
     */
    public ApiRequest(Context context, RequestParams<T> params, String callbackName) {
        tag = "http_" + callbackName;
        logger = new Logger2.LogTag(tag);
        this.params = params;
        this.gson = new com.google.gson.Gson();
        this.callback = this.params.callback;
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * OkHttp callback for the enqueued call; it runs off the main thread and never calls the
     * callback itself, only posting tasks to PayTaskSupport.handler.
     */
    private final class ResponseHandler implements Callback {

        /**
         * Transport failures such as no connection or a timeout are reported only when a callback
         * is set.
         */
        @Override // okhttp3.Callback
        public final void onFailure(Call call, IOException err) {
            if (ApiRequest.this.callback != null) {
                FailureNotifier notifier = new FailureNotifier(ApiRequest.this, err);
                PayTaskSupport.handler.post(notifier);
            }
        }

        @Override // okhttp3.Callback
        public final void onResponse(Call call, Response response) {
            ApiRequest<T> request = ApiRequest.this;
            ResponseCallback<T> callback = request.callback;
            try {
                // Only 2xx replies are parsed; any other status posts a HandlerTask, and unlike
                // the other branches this happens even when no callback is set.
                if (response.isSuccessful()) {
                    T result = request.parseResponse(response);
                    if (callback != null) {
                        ApiResponse apiResponse = new ApiResponse(2, request, result, response);
                        PayTaskSupport.handler.post(apiResponse);
                    }
                } else {
                    HandlerTask failure = new HandlerTask(request, 3);
                    PayTaskSupport.handler.post(failure);
                }
            } catch (Exception e) {
                // Exceptions from parseResponse or parseBody, including the RuntimeException
                // parseBody wraps around parse failures, end up here and are posted as a
                // CallbackTask.
                String text = "network response exception=" + e.getMessage();
                Logger2.error(ApiRequest.logger, text);
                if (callback != null) {
                    CallbackTask exception = new CallbackTask(2, request, e);
                    PayTaskSupport.handler.post(exception);
                }
            } finally {
                // Closing the body in finally releases the connection on every path, including
                // non-2xx replies whose body was never read.
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                }
            }
        }
    }

    /**
     * Returns the sorted form fields to post: anm, device fields, request_data and sign. The
     * caller's params.params map is changed in place, since uid, the SDK fields and is_encode are
     * put into it before it is encoded.
     */
    public final TreeMap buildSignedParams() {
        RequestParams<T> params = this.params;
        Map<String, String> map = params.params;
        TreeMap treeMap = new TreeMap();
        boolean isEmpty = TextUtils.isEmpty(params.path);
        // When params.path equals payAppId only the uid goes into the caller map; any other path
        // adds the SDK name and version plus the host app's label, package and version fields
        // instead.
        if (!isEmpty && params.path.equals(payAppId)) {
            if (!TextUtils.isEmpty(params.uid)) {
                map.put("uid", params.uid);
            }
        } else {
            map.put("pay_sdk_anm", "pay_sdk");
            map.put("pay_sdk_ver_name", "4.1.7");
            map.put("pay_sdk_ver_code", SharedUtils.getVersionCode());
            if (this.context != null) {
                // Each PackageManager lookup below has its own try, so one failing call drops only
                // its own field.
                String applicationLabel = null;
                try {
                    applicationLabel = String.valueOf(this.context.getApplicationContext().getPackageManager().getApplicationLabel(this.context.getApplicationInfo()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(applicationLabel)) {
                    map.put("game_name", applicationLabel);
                }
            }
            if (this.context != null) {
                String packageName = null;
                try {
                    packageName = this.context.getApplicationContext().getPackageManager().getPackageInfo(this.context.getPackageName(), 0).packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(packageName)) {
                    map.put("game_pkg", packageName);
                }
            }
            if (this.context != null) {
                String versionName = null;
                try {
                    versionName = this.context.getApplicationContext().getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(versionName)) {
                    map.put("game_ver_name", versionName);
                }
            }
            if (this.context != null) {
                // versionCode stays 0 if the lookup fails, so game_ver_code is then sent as "0";
                // String.valueOf of an int is never empty, so the check below always passes.
                int versionCode = 0;
                try {
                    versionCode = this.context.getApplicationContext().getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String verCode = String.valueOf(versionCode);
                if (!TextUtils.isEmpty(verCode)) {
                    map.put("game_ver_code", verCode);
                }
            }
        }
        // Device fields go into the top-level map rather than into request_data, so they are sent
        // as plain form fields and are covered by the signature.
        if (this.context != null) {
            String version = String.valueOf(Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(version)) {
                treeMap.put("osver", version);
            }
            // Language and country fall back to "unknown" only when the lookup throws and are
            // lower-cased otherwise, e.g. locale en_US gives planguage "en" and country "us".
            String planguage = "unknown";
            try {
                planguage = this.context.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(planguage)) {
                    planguage = planguage.toLowerCase();
                }
            } catch (Exception ignored) {
            }
            treeMap.put("planguage", planguage);
            String networkType = "unknown";
            try {
                // The helper is created once and kept in AppConfig for later requests; a failure
                // here only leaves network_type as "unknown".
                if (AppConfig.networkHelper == null) {
                    AppConfig.networkHelper = new AztecCodeWriter(this.context);
                }
                networkType = AztecCodeWriter.getNetworkType();
            } catch (Exception ignored) {
            }
            treeMap.put("network_type", networkType);
            String country = "unknown";
            try {
                country = this.context.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    country = country.toLowerCase();
                }
            } catch (Exception ignored) {
            }
            treeMap.put("country", country);
            treeMap.put("mod", Build.MODEL);
            treeMap.put("brd", Build.BRAND);
            if (!TextUtils.isEmpty(params.uid)) {
                treeMap.put("clientid", params.uid);
            }
            String gaid = AppConfig.gaid;
            if (!TextUtils.isEmpty(gaid)) {
                treeMap.put("gaid", gaid);
            }
            String sessionId = AppConfig.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                treeMap.put("sid", sessionId);
                // bucket spreads sessions over 0 to 99; taking the remainder before Math.abs keeps
                // the result non-negative even for Integer.MIN_VALUE, e.g. hashCode -1234 gives
                // -34, then 34.
                int hash = sessionId.hashCode();
                treeMap.put("bucket", String.valueOf(Math.abs(hash % 100)));
            }
        }
        // is_encode is added before encoding so it travels inside request_data; if encoding fails
        // or returns empty, request_data is left out but the other fields are still signed and
        // sent.
        map.put("is_encode", "1");
        if (!TextUtils.isEmpty(toEncodedJson(map))) {
            treeMap.put("request_data", toEncodedJson(map));
        }
        TreeMap treeMap2 = new TreeMap();
        // Although anm is put first, TreeMap keeps keys sorted, so its place in the signed string
        // follows its key, not insertion order.
        if (BoolFlags.enabled) {
            treeMap2.put("anm", "vgame");
        } else {
            treeMap2.put("anm", "imc");
        }
        treeMap2.putAll(treeMap);
        // Fields are joined in key order as key=value pairs with the trailing '&' cut off below,
        // e.g. {anm=imc, country=us} gives "anm=imc&country=us"; Math.max keeps an empty builder
        // at length 0.
        StringBuilder sb = new StringBuilder();
        new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) treeMap2.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }
        sb.setLength(Math.max(sb.length() - 1, 0));
        // MD5 signature over the sorted parameters plus the signing salt
        String str = sb.toString() + "&SIGN_SALT_PLACEHOLDER";
        String hash = null;
        // getBytes uses the platform default charset, so non-ASCII values such as a localized
        // game_name are hashed in that encoding.
        byte[] stringBytes = str.getBytes();
        if (stringBytes != null) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(stringBytes);
                byte[] digest = instance.digest();
                StringBuilder sb2 = new StringBuilder();
                // Each digest byte becomes two lowercase hex digits: b & 255 removes the sign, so
                // -1 gives "ff", and a single digit is zero-padded, so 10 gives "0a"; the 16-byte
                // MD5 yields 32 characters.
                for (byte b : digest) {
                    String hexString = Integer.toHexString(b & 255);
                    if (hexString.length() == 1) {
                        sb2.append('0');
                    }
                    sb2.append(hexString);
                }
                hash = sb2.toString();
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        // If MD5 is unavailable, sign is put with a null value; send() skips null values, so the
        // form then carries no sign field.
        treeMap2.put("sign", hash);
        // The URL and the full signed field list are logged only when p8_2.a is true.
        if (p8_2.a) {
            String str2 = tag;
            Log.w(str2, params.baseUrl + params.path);
            Log.w(str2, "param ->" + Arrays.toString(treeMap2.entrySet().toArray()));
        }
        return treeMap2;
    }

    /**
     * Returns null for an empty input or when a_2.e throws; otherwise returns what a_2.e gives for
     * the string.
     */
    public String encryptParam(String str) {
        String args = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                args = androidx.compose.foundation.relocation.a_2.e(str);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return args;
    }

    /**
     * Entries with an empty key or value are dropped, so an empty uid never appears; an empty map
     * still yields "{}" to encode. A JSON error, or a null from encryptParam, makes the result
     * null.
     */
    public final String toEncodedJson(Map<String, String> map) {
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    jsonObject.put(key, value);
                }
            }
            String json = jsonObject.toString();
            jsonString = encryptParam(json);
        } catch (Exception ignored) {
        }
        return jsonString;
    }

    /**
     * Reads the whole body into memory and decodes it with the Content-Type charset, else UTF-8,
     * e.g. "text/html; charset=ISO-8859-1" decodes as ISO-8859-1. Only Errors are caught here;
     * exceptions from body.bytes() or parseBody reach onResponse.
     */
    public final T parseResponse(Response response) throws Exception {
        if (response == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        byte[] bytes = body.bytes();
        if (bytes == null) {
            return null;
        }
        String charsetName = "UTF-8";
        try {
            String contentType = response.headers().get("Content-Type");
            if (contentType != null && !TextUtils.isEmpty(contentType)) {
                try {
                    // A Content-Type that cannot be parsed or names no charset leaves UTF-8 in
                    // place.
                    MediaType mediaType = MediaType.parse(contentType);
                    if (mediaType != null) {
                        Charset charset = mediaType.charset();
                        if (charset != null) {
                            charsetName = charset.name();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String text = new String(bytes, charsetName);
            Logger2.info(logger, text);
            return parseBody(text);
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the text is not a JSON object. A status other than 1 maps the whole reply
     * onto T, while status 1 maps "data" when present: {"status":1,"data":{"id":5}} parses
     * {"id":5}, and {"status":0,"msg":"x"} parses the whole object. Later failures are rethrown as
     * RuntimeException for onResponse to post.
     */
    public T parseBody(String json) {
        com.google.gson.JsonObject jsonObject;
        com.google.gson.JsonElement element;
        boolean statusExists;
        try {
            jsonObject = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            element = jsonObject;
            statusExists = jsonObject.has("status");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        try {
            // The && skips the assignment when "status" is absent, so statusCode keeps its stored
            // value, which starts at 0; a first reply without status therefore returns null.
            if (statusExists && (statusCode = jsonObject.get("status").getAsInt()) != 1) {
                return (T) gson.fromJson(json, getResponseType());
            }
            if (statusCode == 1) {
                // Without a "data" member the whole object is parsed
                if (jsonObject.has("data")) {
                    element = jsonObject.get("data");
                }
                // A JSON null data yields null; a non-object data such as a string or array is
                // turned into text, passed through p3_2.c, and parsed only if that result is
                // non-empty.
                if (element != null && !(element instanceof com.google.gson.JsonNull)) {
                    if (element instanceof com.google.gson.JsonObject) {
                        Class<T> responseType = getResponseType();
                        Object parsed = gson.fromJson(element, responseType);
                        // Primitives.wrap maps a primitive class to its wrapper class and returns
                        // other classes unchanged, so the cast works for either kind.
                        return (T) Primitives.wrap(responseType).cast(parsed);
                    }
                    String extractedDataNoCtrl = p3_2.c(element.toString());
                    if (!TextUtils.isEmpty(extractedDataNoCtrl)) {
                        return (T) gson.fromJson(extractedDataNoCtrl, getResponseType());
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads T from the generic superclass, so it works only when getClass() is a subclass declared
     * with a concrete class for T, e.g. new ApiRequest<Order>(...) {} gives Order; for a plain
     * ApiRequest the superclass is Object and the cast throws ClassCastException.
     */
    public final Class<T> getResponseType() {
        Type parameterizedType = getClass().getGenericSuperclass();
        if (parameterizedType != null) {
            ParameterizedType parameterized = (ParameterizedType) parameterizedType;
            return (Class<T>) parameterized.getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * Builds and enqueues the call, then returns at once; the outcome arrives later through
     * handler posts. Any exception while building the request is reported as a FailureNotifier
     * whose error is null.
     */
    public final void send() {
        RequestParams<T> params = this.params;
        // Kills the process when a debugger is attached outside debug mode
        if (!p8_2.a && Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
        }

        try {
            TreeMap signedParameters = buildSignedParams();
            Request.Builder requestBuilder = new Request.Builder();
            // baseUrl and path are joined as plain strings, so one of them must supply the slash;
            // with both left at their empty defaults, url() throws and the catch below reports it.
            requestBuilder.url(params.baseUrl + params.path);
            requestBuilder.tag(this);
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            Iterator entryIterator = signedParameters.entrySet().iterator();
            if (!"GET".equals((String) null)) {
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> paramEntry = (Map.Entry<String, String>) entryIterator.next();
                    // Null keys or values are skipped, which also drops a null sign; values are
                    // converted with String.valueOf.
                    if (paramEntry.getValue() != null && paramEntry.getKey() != null) {
                        formBodyBuilder.add(paramEntry.getKey(), String.valueOf(paramEntry.getValue()));
                    }
                }
                requestBuilder.post(formBodyBuilder.build());
            } else {
                requestBuilder.url(UrlBuilder.buildUrl(params.baseUrl, params.path, signedParameters));
            }

            // FORCE_NETWORK makes OkHttp skip any cached response and always contact the server.
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            Request request = requestBuilder.build();
            OkHttpClient client = (OkHttpClient) HttpClientProvider.client.getValue();
            // enqueue runs the call on OkHttp's dispatcher threads and reports to ResponseHandler.
            client.newCall(request).enqueue(new ResponseHandler());
        } catch (Exception ex) {
            if (this.callback != null) {
                FailureNotifier m = new FailureNotifier(this, null);
                PayTaskSupport.handler.post(m);
            }
        }
    }

}
