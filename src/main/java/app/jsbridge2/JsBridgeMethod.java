/*
 * Contract for a named bridge call from JavaScript: name identifies the call and execute takes the
 * parameter map and a continuation for the JsResponseBody.
 */
package app.jsbridge2;

import com.live.darling.libs.js_bridge.model.JsResponseBody;

import java.io.Serializable;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface JsBridgeMethod extends Serializable {

	public String name();

	public Object execute(Map<String, ? extends Object> params,Continuation<? super JsResponseBody>  callback);
}
