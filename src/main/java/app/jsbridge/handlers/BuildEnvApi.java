/*
 * Answers the web page's "buildEnv" bridge call by reporting whether the app runs with debugging
 * enabled. The reply is a 200 response whose data map holds a single "buildEnv" entry set to
 * "debug" or "release".
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import permission.PermissionState;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.Map;

public final class BuildEnvApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    private static final String DEBUG = "debug";
    private static final String RELEASE = "release";
    public static final BuildEnvCompanion Companion = new BuildEnvCompanion();

    @Override
    public final String name() {
        return "buildEnv";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // The label depends only on PermissionState.isDebugEnabled(). The request map and
        // continuation are never read, so a null map still gets a full response.
        String str = PermissionState.isDebugEnabled() ? DEBUG : RELEASE;
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapsKt.mapOf(new Pair<>("buildEnv", str)));
        return jsResponseBody;
    }

    public static final class BuildEnvCompanion {
    }
}
