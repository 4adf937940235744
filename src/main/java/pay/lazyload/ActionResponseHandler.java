/*
 * Request whose parseBody casts the base class's parsed result to PayConfigResponse and, when the
 * inherited statusCode is 1, sets status 1 on it.
 */
package pay.lazyload;

import androidx.activity.ComponentActivity;

import app.network2.ApiRequest;
import app.network2.RequestParams;
import pay.config.PayConfigResponse;

public final class ActionResponseHandler extends ApiRequest {
    public static final int DEFAULT_MODE = 0;

    public ActionResponseHandler(ComponentActivity host, RequestParams params, String path) {
        super(host, params, path);
    }

    @Override
    public final Object parseBody(String body) {
        PayConfigResponse response = null;
        // Any exception from parsing or from the cast, including a result of another type, is
        // printed and turned into a null return.
        try {
            response = (PayConfigResponse) super.parseBody(body);
            if (statusCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }
}
