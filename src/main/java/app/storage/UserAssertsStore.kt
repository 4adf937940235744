package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceKey
import preferences.PreferenceProvider

private val userAssertsStoreProvider = getStoreProvider(LocalStoreScope.User, "user_asserts_store", true)

/**
 * User-scoped store, unlike the app-scoped UserStore; holds encoded video card bytes.
 */
object UserAssertsStore: PreferenceProvider by userAssertsStoreProvider {

    // The store itself, for its key flows and cache
    val store = userAssertsStoreProvider

    val VIDEO_CARD_KEY = PreferenceKey("user_video_card_pb_bytes")
}
