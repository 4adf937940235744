/*
 * Gson type token capturing Map<String, ? extends String> for deserialization.
 */
package com.live.darling.libs.downloader.db;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapDataConverter$stringToMap$1 extends TypeToken<Map<String, ? extends String>> {
}
