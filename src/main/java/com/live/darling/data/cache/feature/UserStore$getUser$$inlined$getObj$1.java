/*
 * Subclasses TypeToken so Gson can recover BizUserInfo as the runtime target type.
 */
package com.live.darling.data.cache.feature;

import com.google.gson.reflect.TypeToken;
import com.live.darling.data.model.user.BizUserInfo;

public final class UserStore$getUser$$inlined$getObj$1 extends TypeToken<BizUserInfo> {
}
