/*
 * Gson TypeToken for List<Object>; elements come back as Gson's default maps, numbers or strings.
 */
package com.dalrarel.live.gift.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DbConverter$jsonToGiftUsers$1 extends TypeToken<List<Object>> {
}
