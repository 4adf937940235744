/*
 * Handles the "currentRoomId" bridge call by answering 200 with an empty message. Whatever the
 * request holds, the data is a fresh, empty LinkedHashMap.
 */
package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CurrentRoomIdApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    public static final CurrentRoomIdCompanion Companion = new CurrentRoomIdCompanion();
    private static final String ROOM_ID = "roomId";

    @Override
    public final String name() {
        return "currentRoomId";
    }

    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        // This handler uses a new mutable map on each call, where its sibling handlers use
        // MapsKt.emptyMap().
        jsResponseBody.setData(new LinkedHashMap());
        return jsResponseBody;
    }

    public static final class CurrentRoomIdCompanion {
    }
}
