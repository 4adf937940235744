/*
 * Turns a JSON object string into a string-to-string map, using one Gson instance per converter.
 */
package com.belnolor.repository.repo.gift.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class DbConverter {
   public final Gson gson = new Gson();

   public final Map<String, String> fromMapString(String value) {
      // The anonymous subclass keeps the generic map type at runtime for Gson.
      Type type = new TypeToken<Map<String, ? extends String>>() {
      }.getType();
      return (Map)this.gson.fromJson(value, type);
   }

}
