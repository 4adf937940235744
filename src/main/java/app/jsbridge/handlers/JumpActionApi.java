/*
 * Forwards the "router" string from the web page to the bridge's executeScript, then answers 200
 * with an empty data map. The string is passed as-is, and its meaning is left to executeScript.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.web.WebViewBridge;
import com.dalrarel.live.app.web.WebFragment2;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class JumpActionApi
        implements JsBridgeMethod {
    public static final int $stable = 8;
    public static final JumpActionCompanion Companion = new JumpActionCompanion();
    private static final String ROUTER = "router";
    private final WebViewBridge callback;

    public JumpActionApi(WebFragment2 webViewBridge) {
        this.callback = webViewBridge;
    }

    @Override
    public final String name() {
        return "jumpAction";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // A null argument map yields null, and executeScript is not called.
        if (map == null) {
            return null;
        }
        Object value = map.get(ROUTER);
        // The default is an empty string, so a missing "router" still reaches executeScript as ""
        // rather than being skipped. Any other value goes through toString(), so 5 arrives as "5".
        String router = "";
        String text = value != null ? value.toString() : null;
        if (text != null) {
            router = text;
        }
        this.callback.executeScript(router);
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }

    public static final class JumpActionCompanion {
    }
}
