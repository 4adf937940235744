/*
 * Gson TypeToken subclass that keeps the type Map<String, ? extends String> available at runtime.
 */
package com.dalrarel.live.gift.db;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class DbConverter$fromMapString$mapType$1 extends TypeToken<Map<String, ? extends String>> {
}
