/*
 * JS bridge command named "setClipboard" that copies the request's "text" value to the system
 * clipboard. It answers with a JsResponseBody whose data is always an empty map: status 200 with
 * an empty message on success, and 20001 when the parameter is missing or any exception is thrown.
 */
package app.bridge.image;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.live.darling.libs.js_bridge.model.JsResponseBody;

import java.util.Map;

import app.jsbridge2.JsBridgeMethod;
import app.log.delegate.DelegatingLogger;

public final class CommandSetClipboard implements JsBridgeMethod {
    /**
     * Empty companion; NAME is the constant the bridge matches against name().
     */
    public static final Companion Companion = new Companion();
    public static final String NAME = "setClipboard";
    /**
     * Used only to look up the clipboard system service.
     */
    private final Context context;

    public CommandSetClipboard(Context context) {
        this.context = context;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Object execute(Map<String, ? extends Object> requestBody, kotlin.coroutines.Continuation<? super JsResponseBody> continuation) {
        Object obj;
        DelegatingLogger loggerHolder = DelegatingLogger.instance;
        // Logs the whole request body at debug level before validation.
        loggerHolder.d("CommandSetClipboard", "body: " + requestBody);
        try {
            String str = null;
            if (requestBody != null) {
                obj = requestBody.get("text");
            } else {
                obj = null;
            }
            // A non-string value, such as the number 5, is treated like a missing parameter.
            if (obj instanceof String) {
                str = (String) obj;
            }
            if (str == null) {
                JsResponseBody body = new JsResponseBody();
                body.setStatus(20001);
                body.setMessage("Missing parameter \"text\".");
                body.setData(kotlin.collections.MapsKt.emptyMap());
                return body;
            }
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE; a failed lookup or cast is
            // caught below and answered with 20001.
            ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
            // "Copied Text" is the clip's label, not its content.
            ClipData clipData = ClipData.newPlainText("Copied Text", str);
            clipboard.setPrimaryClip(clipData);
            JsResponseBody body = new JsResponseBody();
            body.setStatus(200);
            body.setMessage("");
            body.setData(kotlin.collections.MapsKt.emptyMap());
            return body;
        } catch (Exception e) {
            loggerHolder.e("CommandSetClipboard", "Exception: " + e);
            // A null exception message is sent as an empty string, so the message is never null.
            String message = e.getMessage();
            JsResponseBody body = new JsResponseBody();
            body.setStatus(20001);
            body.setMessage(message != null ? message : "");
            body.setData(kotlin.collections.MapsKt.emptyMap());
            return body;
        }
    }

    public static final class Companion {
    }
}
