/*
 * Mutable holder for what ApiRequest needs: caller fields, callback, URL parts and uid.
 */
package app.network2;

import java.util.Map;

public final class RequestParams<T> {
    public Map<String, String> params;
    public ResponseCallback<T> callback;
    public String path = "";
    public String baseUrl = "";
    public String uid;

}
