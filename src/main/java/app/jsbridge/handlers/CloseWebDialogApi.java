/*
 * Lets the web page close its own container. Each "closeWebDialog" call invokes close() on the
 * WebFragment2 given at construction, then answers 200 with an empty data map; request parameters
 * are never read.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.web.WebViewBridge;
import com.dalrarel.live.app.web.WebFragment2;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class CloseWebDialogApi
        implements JsBridgeMethod {
    public static final int $stable = 8;
    /**
     * Set once in the constructor from the fragment, which is stored through its WebViewBridge
     * type and used for every call.
     */
    private final WebViewBridge callback;

    public CloseWebDialogApi(WebFragment2 webViewBridge) {
        this.callback = webViewBridge;
    }

    @Override
    public final String name() {
        return "closeWebDialog";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // The response is only built after close() returns.
        this.callback.close();
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }
}
