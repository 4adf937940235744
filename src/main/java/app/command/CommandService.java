/*
 * Suspending command channel. sendCommand takes a string and a map of parameters, and completes
 * the Kotlin continuation with a JsBridgeResponse.
 */
package app.command;

import com.live.darling.libs.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

import jsbridge.JsBridgeResponse;
import kotlin.coroutines.Continuation;

public interface CommandService {

    Object sendCommand(String str, Map<String, ? extends Object> map, Continuation<? super JsBridgeResponse<? extends BaseCommandResponse>> continuation);
}
