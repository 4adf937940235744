/*
 * Captures the generic type map of String to RawConfig so Gson can deserialize it despite type
 * erasure.
 */
package com.live.darling.libs.cloud_configv2.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import app.config3.RawConfig;

public final class ConfigManager$parseLocalData$type$1 extends TypeToken<Map<String, ? extends RawConfig>> {
}
