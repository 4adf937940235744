/*
 * Lets JavaScript send an analytics event through the bridge call reportEvent. execute takes the
 * event name from "action" and the attributes from the map under "param". It looks up the
 * EventTracker registered in ServiceLocator and builds an event with it. Each non-null attribute
 * is copied in as a string, and the event is sent with retryCount set to 0. A non-map param, an
 * empty action or a missing tracker gives status 20001; success gives status 200 with empty data.
 */
package app.bridge.image;

import app.stat.StatEventBuilder;
import app.jsbridge2.JsBridgeMethod;
import app.locator.ServiceLocator;
import app.log.delegate.DelegatingLogger;
import app.symbols.EventTracker;
import com.live.darling.libs.js_bridge.model.JsResponseBody;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ReportEventCommand implements JsBridgeMethod {

    public static final Companion Companion = new Companion();

    public static final String NAME = "reportEvent";

    @Override
    public final String name() {
        return NAME;
    }

    @Override
    public final Object execute(Map<String, ? extends Object> parameters, Continuation<? super JsResponseBody> continuation) {
        DelegatingLogger.instance.d("CommandReportEvent", "body: " + parameters);
        try {
            // A missing or non-string action becomes empty and is rejected further down.
            Object object = parameters != null ? parameters.get("action") : null;
            String action = object instanceof String ? (String) object : null;
            if (action == null) {
                action = "";
            }
            Map<?, ?> map = null;
            try {
                // a "param" value that is not a map fails the cast
                map = (Map<?, ?>) (parameters != null ? parameters.get("param") : null);
            } catch (Exception exception) {
                JsResponseBody body = new JsResponseBody();
                body.setStatus(20001);
                body.setMessage("Illegal parameter \"param\".");
                body.setData(MapsKt.emptyMap());
                return body;
            }
            // An absent param counts as an empty map, so events without attributes are accepted.
            map = map != null ? map : MapsKt.emptyMap();
            // The param check above runs first, so a bad param is reported even when action is
            // also missing.
            if (action.length() == 0) {
                String errorMessage = "Missing parameter \"action\".";
                JsResponseBody body = new JsResponseBody();
                body.setStatus(20001);
                body.setMessage(errorMessage);
                body.setData(MapsKt.emptyMap());
                return body;
            }
            // A null lookup throws just below, and the outer catch turns that into a 20001
            // response carrying the message.
            Object eventTracker = ServiceLocator.get(EventTracker.class);
            if (eventTracker == null) {
                String errorMessage = "Need impl " + EventTracker.class.getSimpleName() + " interface";
                throw new IllegalStateException(errorMessage.toString());
            }
            StatEventBuilder create = ((EventTracker) eventTracker).createEvent(action);
            Map hashMap = new LinkedHashMap<>();
            if (map instanceof Map<?, ?>) {
                for (Map.Entry result : map.entrySet()) {
                    Object value = result.getValue();
                    // Null values are dropped and the rest are turned into strings with
                    // String.valueOf; for example {"id": 5, "x": null} becomes {"id": "5"}, in the
                    // source map's iteration order.
                    if (value != null) {
                        hashMap.put(result.getKey(), String.valueOf(value));
                    }
                }
            }
            create.putAll(hashMap);
            create.retryCount = 0;
            create.send();
            JsResponseBody body = new JsResponseBody();
            body.setStatus(200);
            body.setMessage("");
            body.setData(MapsKt.emptyMap());
            return body;
        } catch (Exception e) {
            // Any failure, including a missing tracker, is logged and returned as status 20001
            // rather than thrown to the bridge.
            DelegatingLogger.instance.e("CommandReportEvent", "Exception: " + e);
            String errorMessage = e.getMessage();
            JsResponseBody result = new JsResponseBody();
            result.setStatus(20001);
            result.setMessage(errorMessage != null ? errorMessage : "");
            result.setData(MapsKt.emptyMap());
            return result;
        }
    }

    public static final class Companion {
    }
}
