/*
 * Converts between JSON text and objects through one shared Gson instance: fromJsonList reads a
 * JSON array element by element into a list of a given class, and toJson serializes any object,
 * falling back to "{}".
 */
package com.base.paysdk.pay.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import com.google.gson.internal.Primitives;

public final class JsonUtils {

    public static final Gson gson = new GsonBuilder().create();

    /**
     * Gson throws IllegalStateException if the text is not an array; Primitives.wrap lets a
     * primitive class such as int.class cast each value to its wrapper.
     */
    public static ArrayList fromJsonList(Class cls, String json) throws JsonSyntaxException {
        ArrayList list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            Object value = gson.fromJson(element, cls);
            list.add(Primitives.wrap(cls).cast(value));
        }

        return list;
    }

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Throwable e) {
            Log.e("JsonUtils error", e.toString());
            return "{}";
        }
    }
}
