package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceKey
import preferences.PreferenceProvider

/**
 * User-scoped store, unlike the app-scoped UserStore; holds encoded video card bytes.
 */
object UserAssertsStore: PreferenceProvider by getStoreProvider(LocalStoreScope.User, "user_asserts_store", true) {

    val VIDEO_CARD_KEY = PreferenceKey("user_video_card_pb_bytes")
}
