/*
 * Shares one Gson instance with default settings to convert objects to and from JSON.
 */
package app.device;

import android.util.Log;


public final class JsonUtils {
    public static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

    public static Object fromJson(Class cls, String str) {
        return gson.fromJson(str, cls);
    }

    public static String toJson(Object obj) {
        try {
            // If serialization fails, the error is logged and "{}" is returned, so callers never
            // see the exception; fromJson has no such guard.
            return gson.toJson(obj);
        } catch (Throwable th) {
            Log.e("JsonUtils error", th.toString());
            return "{}";
        }
    }
}
