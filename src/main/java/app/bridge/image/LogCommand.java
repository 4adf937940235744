/*
 * Lets JavaScript write to the app log through the bridge call named log. execute reads the string
 * parameters level, tag and msg, and treats missing or non-string values as empty. It forwards msg
 * to DelegatingLogger at the chosen level, under a tag prefixed with JS. A missing level or msg,
 * or an unknown level, gives status 20001 with an explanatory message. Success gives status 200
 * with empty data.
 */
package app.bridge.image;

import app.jsbridge2.JsBridgeMethod;
import app.log.delegate.DelegatingLogger;
import com.live.darling.libs.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class LogCommand implements JsBridgeMethod {

    public static final Companion Companion = new Companion();

    private static final String NAME = "log";

    /**
     * Tag for logging the incoming parameters, taken from the class name.
     */
    private final String TAG = LogCommand.class.getSimpleName();

    @Override
    public final String name() {
        return NAME;
    }

    @Override
    public final Object execute(final Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        DelegatingLogger logger = DelegatingLogger.instance;
        logger.d(TAG, "parameters:" + data);
        try {
            // A null map or a non-string value under a key counts as an absent key, so each of the
            // three fields ends up a non-null string.
            Object object = data != null ? data.get("level") : null;
            String level = object instanceof String ? (String) object : null;
            if (level == null) {
                level = "";
            }
            object = data != null ? data.get("tag") : null;
            String tag = object instanceof String ? (String) object : null;
            if (tag == null) {
                tag = "";
            }
            object = data != null ? data.get("msg") : null;
            String msg = object instanceof String ? (String) object : null;
            if (msg == null) {
                msg = "";
            }
            // An empty tag gives "JS"; for example, tag "pay" gives "JS-pay".
            final String tagJS = (tag.length() == 0) ? "JS" : ("JS-" + tag);
            // level is checked before msg, so a call missing both reports only the level.
            if (level.length() == 0) {
                String error = "Missing parameter \"level\".";
                JsResponseBody body = new JsResponseBody();
                body.setStatus(20001);
                body.setMessage(error != null ? error : "");
                body.setData(MapsKt.emptyMap());
                return body;
            }

            if (msg.length() == 0) {
                String error = "Missing parameter \"msg\".";
                JsResponseBody body = new JsResponseBody();
                body.setStatus(20001);
                body.setMessage(error != null ? error : "");
                body.setData(MapsKt.emptyMap());
                return body;
            }
            // Both the one-letter and the full names are accepted, and matching is case-sensitive,
            // so "D" or "Debug" fall through to the default branch.
            switch (level) {
                case "v":
                case "verbose":
                    logger.v(tagJS, msg);
                    break;
                case "d":
                case "debug":
                    logger.d(tagJS, msg);
                    break;
                case "i":
                case "info":
                    logger.i(tagJS, msg);
                    break;
                case "w":
                case "warning":
                    logger.w(tagJS, msg);
                    break;
                case "e":
                case "error":
                    logger.e(tagJS, msg);
                    break;
                default: {
                    String error = "\"level\" must be one of \"v\", \"d\", \"i\", \"w\", \"e\"";
                    JsResponseBody body = new JsResponseBody();
                    body.setStatus(20001);
                    body.setMessage(error);
                    body.setData(MapsKt.emptyMap());
                    return body;
                }
            }
            JsResponseBody body = new JsResponseBody();
            body.setStatus(200);
            body.setMessage("");
            body.setData(MapsKt.emptyMap());
            return body;

        } catch (Exception e) {
            // Covers unexpected failures inside the try, such as a throwing logger; a null message
            // becomes an empty string.
            String error = e.getMessage();
            JsResponseBody body = new JsResponseBody();
            body.setStatus(20001);
            body.setMessage(error != null ? error : "");
            body.setData(MapsKt.emptyMap());
            return body;
        }
    }

    public static final class Companion {
    }
}
