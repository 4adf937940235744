/*
 * Loads the UserIdentityResponse proto bytes cached under UserStore.ROLES_KEY and maps them to
 * UserRoles. A missing key or a decode failure yields null, while an empty byte entry decodes to
 * an all-default response that is still mapped.
 */
package app.storage

import com.live.darling.data.model.user.UserRoles
import app.logging.AppLogger
import app.proto.UserIdentityResponse
import app.user2.toUserRoles

object UserRolesLoader : Function0<UserRoles?> {
    override fun invoke(): UserRoles? {
        val reader = UserStore.reader
        val key = UserStore.ROLES_KEY.name
        val adapter = UserIdentityResponse.ADAPTER
        // Decode the cached proto bytes; a broken entry is reported and treated as missing
        val identity = try {
            if (reader.contains(key)) {
                adapter.decode(reader.getBytes(key) ?: ByteArray(0))
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.e("KVStore", "getPb key=$key", e)
            reader.logError(key, e)
            null
        }
        // Mapping runs only on a decoded response; a null response skips toUserRoles entirely.
        val data = identity?.run {
            toUserRoles()
        }
        return data
    }
}
