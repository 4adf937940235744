/*
 * Result of a JS bridge call: a status code, a message and a typed payload.
 */
package jsbridge;

import com.live.darling.libs.js_bridge.biz.model.BaseCommandResponse;

public final class JsBridgeResponse<T extends BaseCommandResponse> {
    public final int code;
    public final T data;
    public final String message;

    public JsBridgeResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public final boolean isSuccess() {
        // Only code 200 counts as success; message and data are not consulted.
        return this.code == 200;
    }
}
