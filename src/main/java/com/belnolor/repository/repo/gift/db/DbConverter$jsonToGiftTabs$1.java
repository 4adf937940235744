/*
 * Gson type token that keeps the runtime type List of GiftTab2.
 */
package com.belnolor.repository.repo.gift.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.gift3.GiftTab2;

public final class DbConverter$jsonToGiftTabs$1 extends TypeToken<List<? extends GiftTab2>> {
}
