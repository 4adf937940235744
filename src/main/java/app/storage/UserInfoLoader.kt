/*
 * Reads the user info that UserStore keeps as JSON text under NEW_USER_INFO_KEY and parses it with
 * the shared Gson instance into BizUserInfo. A missing entry gives null, and a read or parse
 * failure is logged and also gives null, unless PermissionState.check() is true, in which case it
 * is rethrown.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.live.darling.data.model.user.BizUserInfo
import app.logging.AppLogger
import permission.PermissionState
import app.json.GsonHolder

object UserInfoLoader : Function0<BizUserInfo?> {
    override fun invoke(): BizUserInfo? {
        val reader = UserStore.reader
        val key = UserStore.NEW_USER_INFO_KEY.name
        val data: Any? = try {
            val json = reader.getText(key)
            if (json != null) {
                // The anonymous TypeToken subclass keeps the generic type available to Gson at
                // runtime.
                val type = object : TypeToken<BizUserInfo?>() {
                }.type
                GsonHolder.gson.fromJson<BizUserInfo?>(json, type)
            } else {
                null
            }
        } catch (e: Exception) {
            // In strict mode the error is rethrown instead of being swallowed
            if (PermissionState.check()) {
                throw e
            }
            AppLogger.e("KVStore", "getObj key=$key", e)
            reader.logError(key, e)
            null
        }
        return data as BizUserInfo?
    }
}
