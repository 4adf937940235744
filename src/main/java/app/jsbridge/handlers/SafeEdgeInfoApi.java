/*
 * Gives the web page the screen insets supplied at construction. "safe_top" carries the status bar
 * height and "safe_bottom" the navigation bar height, both as decimal strings in a 200 response.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

import java.util.Map;

public final class SafeEdgeInfoApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    /**
     * Both heights are fixed for the handler's lifetime, so a change in the insets is only
     * reported after a new handler is built.
     */
    private final int navigationBarHeight;
    private final int statusBarHeight;

    public SafeEdgeInfoApi(int statusBarHeight, int navigationBarHeight) {
        this.statusBarHeight = statusBarHeight;
        this.navigationBarHeight = navigationBarHeight;
    }

    @Override
    public final String name() {
        return "safeEdgeInfo";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        // The values are passed through unscaled. For example, statusBarHeight 72 becomes "72", in
        // whatever unit the constructor's caller used.
        jsResponseBody.setData(kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("safe_top", String.valueOf(this.statusBarHeight)), new Pair<>("safe_bottom", String.valueOf(this.navigationBarHeight))}));
        return jsResponseBody;
    }
}
