/*
 * Answers the JS bridge call named getClipboard with the text of the first item on the system
 * clipboard. execute reads the clipboard through the context given at construction. It returns the
 * text under the key "text" in a status-200 response. Any exception instead gives status 20001,
 * with the exception message and empty data.
 */
package app.bridge.image;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import analytics.DimensionUtils;
import app.jsbridge2.JsBridgeMethod;
import app.log.delegate.DelegatingLogger;
import com.live.darling.libs.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class ClipboardCommand implements JsBridgeMethod {

    public static final Companion Companion = new Companion();

    public static final String NAME = "getClipboard";

    private final Context context;

    @Override
    public final String name() {
        return NAME;
    }

    @Override
    public final Object execute(Map<String, ? extends Object> params, Continuation<? super JsResponseBody> continuation) {
        DelegatingLogger.instance.d("CommandGetClipboard", "getClipboard body: " + params);
        JsResponseBody jsResponseBody;
        try {
            // If the service is null or not a ClipboardManager, the next line throws, and the
            // catch turns that into a 20001 response.
            Object systemService = context.getSystemService("clipboard");
            ClipData primaryClip = ((ClipboardManager) systemService).getPrimaryClip();
            // Falls back to an empty string when there is no clip, when the clip has no items, or
            // when the first item has no text, as with a URI-only item; only item 0 is read even
            // if the clip holds several.
            String text = (primaryClip == null || primaryClip.getItemCount() <= 0
                    || primaryClip.getItemAt(0).getText() == null) ? "" :
                    primaryClip.getItemAt(0).getText().toString();
            Map singletonMap = MapsKt.mapOf(new Pair<String, String>("text", text));
            jsResponseBody = new JsResponseBody();
            jsResponseBody.setStatus(200);
            jsResponseBody.setMessage("");
            jsResponseBody.setData(singletonMap);
        } catch (Exception exception) {
            DelegatingLogger.instance.e("CommandGetClipboard", "getTextFromClipboard error: " + exception);
            // A null message becomes an empty string, so the response message is never null.
            String localizedMessage = exception.getMessage();
            jsResponseBody = new JsResponseBody();
            jsResponseBody.setStatus(20001);
            jsResponseBody.setMessage(localizedMessage != null ? localizedMessage : "");
            jsResponseBody.setData(MapsKt.emptyMap());
        }
        // The body is returned directly without suspending, so the continuation is not used.
        return jsResponseBody;
    }

    public ClipboardCommand(Context context) {
        this.context = context;
    }

    public static final class Companion {
    }
}
