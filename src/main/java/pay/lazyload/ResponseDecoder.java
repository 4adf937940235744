/*
 * ApiRequest for ResponseData that overrides parameter encryption and body parsing. encryptParam
 * returns the result of a_2.e on non-empty data and null otherwise; parseBody calls markLoaded on
 * the base class's parsed result when the inherited statusCode is 1.
 */
package pay.lazyload;

import android.text.TextUtils;

import app.network2.ApiRequest;
import response.ResponseData;

public final class ResponseDecoder extends ApiRequest<ResponseData> {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final String encryptParam(String data) {
        String encrypted = null;
        // Null or empty data skips the call, and an exception from it is printed and also leaves
        // null.
        if (!TextUtils.isEmpty(data)) {
            try {
                encrypted = androidx.compose.foundation.relocation.a_2.e(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return encrypted;
    }

    @Override
    public final ResponseData parseBody(String body) {
        ResponseData data = null;
        try {
            data = (ResponseData) super.parseBody(body);
            if (statusCode == 1 && data != null) {
                data.markLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }

        return data;
    }

    protected ResponseDecoder() {
        // Passes null context, params and name to the base constructor.
        super(null, null, null);
    }

    /** A report request from ReportManager: the context, its url, path and body, and its tag name. */
    public ResponseDecoder(android.content.Context context, app.network2.RequestParams<ResponseData> params, String callbackName) {
        super(context, params, callbackName);
    }
}
