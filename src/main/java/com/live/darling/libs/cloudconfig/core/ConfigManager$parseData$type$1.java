/*
 * Captures the type map of String to map of String to JsonElement so Gson can parse nested config
 * objects.
 */
package com.live.darling.libs.cloudconfig.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ConfigManager$parseData$type$1 extends TypeToken<Map<String, ? extends Map<String, ? extends com.google.gson.JsonElement>>> {
}
