/*
 * Parses a body into a StatusResponse in one of two ways, chosen by the body's own status field. A
 * status other than 1 maps the whole body with Gson; status 1 maps only the result of p3_2.c on
 * the data field, wrapped back under a data key. parseBody then sets status 1 again when the
 * inherited statusCode is 1, and any failure gives null.
 */
package pay.lazyload;

import android.text.TextUtils;

import androidx.compose.material.p3_2;


import androidx.activity.ComponentActivity;

import org.json.JSONObject;

import app.network2.ApiRequest;
import app.network2.RequestParams;
import response.StatusResponse;

public final class StatusResponseParser extends ApiRequest {
    public static final int DEFAULT_MODE = 0;

    public StatusResponseParser(ComponentActivity host, RequestParams params, String path) {
        super(host, params, path);
    }

    @Override
    public final Object parseBody(String body) {
        StatusResponse response = null;
        try {
            response = parseResponse(body);
            if (statusCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    public final StatusResponse parseResponse(String body) {
        final JSONObject json;
        final int status;
        try {
            // A body that is not JSON or has no integer status returns null before any Gson
            // mapping.
            json = new JSONObject(body);
            status = json.getInt("status");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        final com.google.gson.Gson gson = this.gson;
        final StatusResponse response;

        try {
            if (status != 1) {
                response = (StatusResponse) gson.fromJson(body, getResponseType());
            } else {
                final String data = p3_2.c(json.getString("data"));
                if (!TextUtils.isEmpty(data)) {
                    // Wrapping puts the text back under a data key, so a returned [1,2] becomes
                    // {"data":[1,2]} and maps to the same response type as a whole body; an empty
                    // result gives null.
                    final String wrapped = "{\"data\":" + data + "}";
                    response = (StatusResponse) gson.fromJson(wrapped, getResponseType());
                } else {
                    response = null;
                }
            }

            if (response != null) response.setStatus(status);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return response;
    }
}
