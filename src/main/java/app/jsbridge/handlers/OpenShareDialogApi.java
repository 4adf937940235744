/*
 * Reads share fields that the web page sends with "openShareDialog" and passes a title plus one
 * combined text to the bridge's finishPage. The title, quote and contentURL entries feed that
 * call. Afterwards the handler answers 200 with an empty data map.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import app.web.WebViewBridge;
import com.dalrarel.live.app.web.WebFragment2;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class OpenShareDialogApi
        implements JsBridgeMethod {
    public static final int $stable = 8;
    private static final String CHANNEL = "channel";
    private static final String CONTENT_URL = "contentURL";
    private static final String COPY_QUOTE = "copyQuote";
    private static final String COVER = "cover";
    public static final OpenShareDialogCompanion Companion = new OpenShareDialogCompanion();
    private static final String EXTRA = "extra";
    private static final String QUOTE = "quote";
    public static final String SHARE_ROOM = "share_room";
    private static final String SHARE_TYPE = "shareType";
    private static final String TITLE = "title";
    /**
     * Bridge to the hosting WebFragment2; it is set once in the constructor.
     */
    private final WebViewBridge callback;

    public static final class OpenShareDialogCompanion {
    }

    public OpenShareDialogApi(WebFragment2 webViewBridge) {
        this.callback = webViewBridge;
    }

    @Override
    public final String name() {
        return "openShareDialog";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        Object obj;
        // Each field defaults to "", so a missing key adds nothing to the combined text and a
        // missing title reaches finishPage as "".
        String contentUrl = "", quote = "", title = "";
        // A null argument map yields null, and finishPage is not called.
        if (map == null) {
            return null;
        }
        // Any value type is accepted and turned into text with toString(), so a numeric quote such
        // as 7 contributes "7".
        if ((obj = map.get(CONTENT_URL)) != null) {
            contentUrl = obj.toString();
        }
        if ((obj = map.get(QUOTE)) != null) {
            quote = obj.toString();
        }
        if ((obj = map.get("cover")) != null) {
            obj.toString();
        }
        if ((obj = map.get(CHANNEL)) != null) {
            obj.toString();
        }
        if ((obj = map.get(COPY_QUOTE)) != null) {
            obj.toString();
        }
        if ((obj = map.get(TITLE)) != null) {
            title = obj.toString();
        }
        if ((obj = map.get(EXTRA)) != null) {
            obj.toString();
        }
        if ((obj = map.get(SHARE_TYPE)) != null) {
            obj.toString();
        }
        // The quote comes first and the URL follows directly, with no separator. For example,
        // quote "Watch " and contentURL "abc" give "Watch abc", while a missing quote leaves only
        // "abc".
        this.callback.finishPage(title, quote + contentUrl);
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }
}
