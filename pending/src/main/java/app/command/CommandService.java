package app.command;

import com.live.darling.libs.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

import jsbridge.JsBridgeResponse;
import w10.d_2;

public interface CommandService {

    /**
     * Map values may be of any type; the response payload is bounded by BaseCommandResponse.
     */
    Object sendCommand(String str, Map<String, ? extends Object> map, d_2<? super JsBridgeResponse<? extends BaseCommandResponse>> continuation);
}
