/*
 * Gson type token that keeps the runtime type List of GiftInfo2.
 */
package com.belnolor.repository.repo.gift.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.gift3.GiftInfo2;

public final class DbConverter$jsonToGiftInfos$1 extends TypeToken<List<? extends GiftInfo2>> {
}
