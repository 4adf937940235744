/*
 * Contract of response-producing calls: every method yields a JsBridgeResponse. Most take no
 * input, and the rest take a command, recharge parameters or three strings.
 */
package app.log.delegate;

import jsbridge.JsBridgeCommand;
import jsbridge.JsBridgeResponse;
import v1.RechargeParams;

public interface RequestBuilder {
    JsBridgeResponse getBaseRequest();
    JsBridgeResponse withParams(JsBridgeCommand params);
    JsBridgeResponse withBody();
    JsBridgeResponse withCache();
    JsBridgeResponse withTimeout();
    JsBridgeResponse withHeaders();
    JsBridgeResponse withRetry(String title, String content, String link);
    JsBridgeResponse withListener(RechargeParams params);
}
