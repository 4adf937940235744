/*
 * Forwards an analytics event from the web page. The "action" string names a new EventTracker, the
 * "param" map is merged into that tracker's params, and send() dispatches the event. A call
 * without a usable action still gets a 200 reply but sends nothing.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.misc2.EventTracker;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ReportApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    private static final String ACTION = "action";
    public static final ReportCompanion Companion = new ReportCompanion();
    private static final String PARAM = "param";

    @Override
    public final String name() {
        return "report";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        boolean hasAction;
        if (map == null) {
            return null;
        }
        // Defaults to an empty map, so an event with no usable "param" is still sent, just without
        // extra fields.
        Map params = MapsKt.emptyMap();
        Object obj = map.get("action");
        String action = "";
        if (obj != null) {
            // Only a real String counts as an action. A number such as 3 is replaced by null here
            // and then by "", so no event is sent.
            if (!(obj instanceof String)) {
                obj = null;
            }
            action = (String) obj;
            if (action == null) {
                action = "";
            }
        }
        Object obj2 = map.get("param");
        // "param" must already be a Map. A list, string or number is ignored rather than
        // converted.
        Map map2 = obj2 instanceof Map ? (Map) obj2 : null;
        if (map2 != null) {
            params = map2;
        }
        // Only the length is checked, so an action made only of spaces, such as " ", still creates
        // and sends an event.
        if (action.length() > 0) {
            hasAction = true;
        } else {
            hasAction = false;
        }
        if (hasAction) {
            EventTracker eventTracker = new EventTracker(action);
            // The params are merged into the tracker's own map before send(), so they are included
            // in the dispatched event.
            eventTracker.getParams().putAll(params);
            eventTracker.send();
        }
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }

    public static final class ReportCompanion {
    }
}
