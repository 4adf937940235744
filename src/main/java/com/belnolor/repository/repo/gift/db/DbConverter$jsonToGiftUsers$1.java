/*
 * Gson type token that keeps the runtime type List of UserInfo2.
 */
package com.belnolor.repository.repo.gift.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.gift3.UserInfo2;

public final class DbConverter$jsonToGiftUsers$1 extends TypeToken<List<? extends UserInfo2>> {
}
