/*
 * Copies text sent by the web page onto the device clipboard through ClipboardHelper, then answers
 * 200 with an empty data map.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.misc2.ClipboardHelper;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ClipboardApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    public static final ClipboardCompanion Companion = new ClipboardCompanion();
    private static final String TEXT = "text";

    @Override
    public final String name() {
        return "clipboard";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // A null argument map yields null instead of a response body, and nothing is copied.
        if (map == null) {
            return null;
        }
        Object value = map.get(TEXT);
        // Any value is turned into text with toString(), so {"text": 42} copies "42"; a missing
        // entry falls through to the empty-string default below and still overwrites the
        // clipboard.
        String obj = value != null ? value.toString() : null;
        if (obj == null) {
            obj = "";
        }
        // The key constant is also passed as the first argument to the helper, alongside the text.
        ClipboardHelper.copyToClipboard(TEXT, obj);
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }

    public static final class ClipboardCompanion {
    }
}
