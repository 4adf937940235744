/*
 * Builds one shared Gson instance when the class loads, with a custom adapter for string-keyed
 * object maps, and exposes it as a public static field.
 */
package com.live.darling.libs.js_bridge.utils;

import adapter.CallTimeUpdate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class GsonUtils {
    public static final Gson gson;

    static {
        // registers CallTimeUpdate as the type adapter for Map<String, Object>
        GsonBuilder builder = new GsonBuilder();
        Type type = (new TypeToken<Map<String, ? extends Object>>() {

        }).getType();
        // The wildcard form and the exact Map form are distinct Type values, so registering both
        // lets the adapter cover either declaration.
        builder.registerTypeAdapter(type, new CallTimeUpdate());
        builder.registerTypeAdapter(new TypeToken<Map<String, Object>>() {}.getType(), new CallTimeUpdate());
        gson = builder.create();
    }
}
