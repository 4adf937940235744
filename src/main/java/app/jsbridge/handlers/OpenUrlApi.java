/*
 * Loads a page that the web page asks for. The "url" entry is converted to text and passed to the
 * bridge's loadUrl, then the handler answers 200 with an empty data map.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.web.WebViewBridge;
import com.dalrarel.live.app.web.WebFragment2;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class OpenUrlApi
        implements JsBridgeMethod {
    public static final int $stable = 8;
    public static final OpenUrlCompanion Companion = new OpenUrlCompanion();
    public static final String URL = "url";
    private final WebViewBridge callback;

    public static final class OpenUrlCompanion {
    }

    public OpenUrlApi(WebFragment2 webViewBridge) {
        this.callback = webViewBridge;
    }

    @Override
    public final String name() {
        return "openUrl";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // There is no empty-string default here, unlike the sibling handlers, so a missing "url"
        // reaches loadUrl as null.
        String str = null;
        // A null argument map yields null, and nothing is loaded.
        if (map == null) {
            return null;
        }
        Object obj = map.get(URL);
        if (obj != null) {
            str = obj.toString();
        }
        WebViewBridge webViewBridge = this.callback;
        // The response is built only after loadUrl returns.
        webViewBridge.loadUrl(str);
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }
}
