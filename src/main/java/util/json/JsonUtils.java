/*
 * Static JSON helpers sharing one lazily built Gson that writes null fields and leaves HTML
 * characters unescaped.
 */
package util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class JsonUtils {

    public static <T> T fromJson(Class<T> cls, String json) {
        T obj = null;
        try {
            // On any parse failure the stack trace is printed and null is returned instead of
            // throwing.
            obj = GsonHolder.gson.fromJson(json, cls);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return obj;
        }
    }

    public static String toJson(Object obj) {
        return GsonHolder.gson.toJson(obj);
    }

    /**
     * Nested holder, so the Gson is built on first use.
     */
    public static final class GsonHolder {
        /**
         * 构造Gson对象
         * */
        public static final Gson gson;

        static {
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.disableHtmlEscaping();
            gson = builder.create();
        }
    }
}
