package app.device;

import android.util.Log;

import com.google.gson.i_2;

public final class JsonUtils {
    public static final com.google.gson.h_2 gson = new i_2().a();

    public static Object fromJson(Class cls, String str) {
        return gson.c(cls, str);
    }

    /**
     * Never throws. A serialization failure is logged and returns "{}".
     */
    public static String toJson(Object obj) {
        try {
            return gson.j(obj);
        } catch (Throwable th) {
            Log.e("JsonUtils error", th.toString());
            return "{}";
        }
    }
}
