package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;
import env.Permissions;
import maps.MapUtils;
import tuple.Pair2;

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
        String str = Permissions.PermissionState.isDebug() ? DEBUG : RELEASE;
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(MapUtils.mapOf(new Pair2<>("buildEnv", str)));
        return jsResponseBody;
    }

    public static final class BuildEnvCompanion {
    }
}
