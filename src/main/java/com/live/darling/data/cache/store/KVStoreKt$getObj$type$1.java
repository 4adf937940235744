/*
 * Subclasses TypeToken with a plain Object argument, so Gson resolves only Object from it.
 */
package com.live.darling.data.cache.store;

import com.google.gson.reflect.TypeToken;

public final class KVStoreKt$getObj$type$1 extends TypeToken<Object> {
}
