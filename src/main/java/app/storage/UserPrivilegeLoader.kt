/*
 * Decodes the UsingPrivilege proto bytes that UserStore keeps under PRIVILEGE_KEY and converts
 * them with toUserPrivilege; when the key is absent or decoding fails, null is passed to that
 * conversion.
 */
package app.storage

import com.live.darling.data.model.user.UserPrivilege
import app.logging.AppLogger
import privilege.UsingPrivilege
import app.user2.toUserPrivilege

object UserPrivilegeLoader : Function0<UserPrivilege?> {
    override fun invoke(): UserPrivilege? {
        val reader = UserStore.reader
        val key = UserStore.PRIVILEGE_KEY.name
        val adapter = UsingPrivilege.ADAPTER
        // Decode the cached proto bytes; a broken entry is reported and treated as missing
        val privilege = try {
            if (reader.contains(key)) {
                // A present key whose bytes read as null decodes an empty array, which gives a
                // message with every field at its default rather than null.
                adapter.decode(reader.getBytes(key) ?: ByteArray(0))
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.e("KVStore", "getPb key=$key", e)
            reader.logError(key, e)
            null
        }
        return privilege.toUserPrivilege()
    }
}
