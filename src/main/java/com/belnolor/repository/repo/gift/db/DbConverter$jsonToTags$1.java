/*
 * Gson type token that keeps the runtime type List of GiftTag2.
 */
package com.belnolor.repository.repo.gift.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.gift3.GiftTag2;

public final class DbConverter$jsonToTags$1 extends TypeToken<List<? extends GiftTag2>> {
}
