/*
 * Returns the common device and network parameters held by NetworkInfoManager to the web page, as
 * the data of a 200 response to the "deviceInfo" call.
 */
package app.jsbridge.handlers;

import app.device.info.NetworkInfoManager;
import app.jsbridge2.JsBridgeMethod;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceInfoApi
        implements JsBridgeMethod {
    public static final int $stable = 0;

    @Override
    public final String name() {
        return "deviceInfo";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Entries are copied with putAll into a map created for each call. Entries that are added
        // to the manager's map afterwards do not appear in a response that has already been built.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(NetworkInfoManager.INSTANCE.getCommonParams());
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(linkedHashMap);
        return jsResponseBody;
    }
}
