/*
 * Takes the "url" string sent by the web page and, when it is non-blank, hands it unchanged to the
 * bridge's saveBase64Image. Whenever an argument map is present, the handler answers 200 with an
 * empty data map, whether or not anything was saved.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.web.WebViewBridge;
import com.dalrarel.live.app.web.WebFragment2;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.Map;

public final class DownloadImgApi
        implements JsBridgeMethod {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    private static final String URL = "url";
    private final WebViewBridge callback;

    public DownloadImgApi(WebFragment2 webViewBridge) {
        this.callback = webViewBridge;
    }

    @Override
    public final String name() {
        return "downloadImg";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // A null argument map yields null and saves nothing.
        if (map == null) {
            return null;
        }
        Object value = map.get(URL);
        // Non-string values pass through toString(), so the bridge receives text whatever JSON
        // type was sent.
        String text = value != null ? value.toString() : null;
        if (text != null) {
            // Blank strings are skipped, but the call still reports success; for example, {"url":
            // "  "} saves nothing and returns 200.
            String image = StringsKt.isBlank(text) ? null : text;
            if (image != null) {
                this.callback.saveBase64Image(image);
            }
        }
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }

    public static final class Companion {
    }
}
