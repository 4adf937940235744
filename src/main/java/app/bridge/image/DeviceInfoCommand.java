/*
 * Answers the JS bridge call getDeviceInfo with the common parameters from NetworkInfoManager as
 * the response data, with status 200 and an empty message. A null result is sent as an empty map.
 * Any exception becomes status 20001 with its message, or an empty string when it has none.
 */
package app.bridge.image;

import app.device.info.NetworkInfoManager;
import app.jsbridge2.JsBridgeMethod;
import app.log.delegate.DelegatingLogger;
import com.live.darling.libs.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class DeviceInfoCommand implements JsBridgeMethod {

    public static final Companion Companion = new Companion();

    public static final String NAME = "getDeviceInfo";

    @Override
    public final String name() {
        return NAME;
    }

    @Override
    public final Object execute(Map<String, ? extends Object> params, Continuation<? super JsResponseBody> continuation) {
        DelegatingLogger.instance.d("CommandGetDeviceInfo", "getDeviceInfo body: " + params);
        JsResponseBody jsResponseBody;
        try {
            // Whatever object getCommonParams returns goes into the data as it is, so its shape is
            // set there.
            Object commonParams = NetworkInfoManager.INSTANCE.getCommonParams();
            jsResponseBody = new JsResponseBody();
            jsResponseBody.setStatus(200);
            jsResponseBody.setMessage("");
            jsResponseBody
                    .setData(commonParams == null ? MapsKt.emptyMap() : commonParams);
        } catch (Exception e) {
            DelegatingLogger.instance.e("CommandGetDeviceInfo", "body: " + e);
            String localizedMessage = e.getMessage();
            jsResponseBody = new JsResponseBody();
            jsResponseBody.setStatus(20001);
            jsResponseBody.setMessage(localizedMessage == null ? "" : localizedMessage);
            jsResponseBody.setData(MapsKt.emptyMap());
        }
        // Returned at once; the call never suspends.
        return jsResponseBody;
    }

    public static final class Companion {
    }
}
