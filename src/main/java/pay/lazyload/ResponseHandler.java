/*
 * Request whose parseBody takes the base class's DeleteCardResult and calls notifyResult on it
 * when the inherited statusCode is 1.
 */
package pay.lazyload;

import androidx.activity.ComponentActivity;

import app.network2.ApiRequest;
import app.network2.RequestParams;
import pay.config.DeleteCardResult;
import response.ResultResponse;

public final class ResponseHandler extends ApiRequest<DeleteCardResult> {
    public static final int DEFAULT_MODE = 0;

    public ResponseHandler(ComponentActivity host, RequestParams<DeleteCardResult> params, String path) {
        super(host, params, path);
    }

    @Override
    public final DeleteCardResult parseBody(String body) {
        DeleteCardResult response = null;
        // Parse errors are printed and turn into null; notifyResult is skipped for a null result
        // or any other status.
        try {
            response = super.parseBody(body);
            if (statusCode == 1 && response != null) {
                response.notifyResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }
}
