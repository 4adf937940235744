/*
 * Starts a feedback log upload when the web page calls "uploadLog". It reads an optional
 * "feedbackId", logs it through AppLogger, creates an issue for that id with
 * LogUploader.IssueFactory and posts it to GazeManager with FeedbackUploadResultLogger as the
 * result handler. The 200 reply is built after post returns and carries no upload result.
 */
package app.jsbridge.handlers;

import app.feedback.upload.LogUploader;
import app.jsbridge2.JsBridgeMethod;
import app.logging.AppLogger;
import app.startup.FeedbackUploadResultLogger;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import gartatia.core.GazeManager;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class UploadLogApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    private static final String FEEDBACK_ID = "feedbackId";
    public static final UploadLogCompanion Companion = new UploadLogCompanion();

    public static final class UploadLogCompanion {
    }

    @Override
    public final String name() {
        return "uploadLog";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        Object value;
        String feedbackId = null;
        // Unlike the other handlers, a null map does not return null here; it simply leaves the id
        // unset, and the upload still runs.
        if (map != null) {
            value = map.get(FEEDBACK_ID);
        } else {
            value = null;
        }
        // Only a String is accepted, so a numeric id such as 12 is treated as missing.
        if (value instanceof String) {
            feedbackId = (String) value;
        }
        AppLogger appLogger = AppLogger.instance;
        // This logs the id before the default is applied. A missing id therefore logs "feedbackId
        // = null" here, and then "uploadFeedbackLog " with an empty id below.
        appLogger.log("UploadLogImpl", "feedbackId = " + feedbackId);
        if (feedbackId == null) {
            feedbackId = "";
        }
        appLogger.log("LogManager", "uploadFeedbackLog " + feedbackId);
        GazeManager.Companion.getInstance();
        // An issue is created and posted even when the id is empty.
        GazeManager.post(LogUploader.IssueFactory.INSTANCE.createIssue(feedbackId), FeedbackUploadResultLogger.INSTANCE);
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.emptyMap());
        return jsResponseBody;
    }
}
