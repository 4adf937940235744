/*
 * Defines the app-scoped preference store named user_store and the four keys the user loaders
 * read: user info as JSON, and roles, privilege and own room as proto bytes.
 */
package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceKey
import preferences.PreferenceProvider

private val userStoreProvider = getStoreProvider(LocalStoreScope.App, "user_store", true)

object UserStore : PreferenceProvider by userStoreProvider {

    // The store itself, for its key flows and cache
    val store = userStoreProvider

    val NEW_USER_INFO_KEY = PreferenceKey("new_user_info")

    val ROLES_KEY = PreferenceKey("user_roles_pb_bytes")

    val PRIVILEGE_KEY = PreferenceKey("user_privilege")

    val SELF_ROOM_KEY = PreferenceKey("user_self_room")
}
