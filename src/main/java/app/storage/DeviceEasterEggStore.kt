/*
 * Keeps device-wide debug switches in the app-scoped device_easter_egg_store preferences, loading
 * each into a field once and letting clearEasterEggSettings reset them all. Reads go through the
 * fields and persistence through sharedEditor. The getters on the two network strings turn blank
 * values into null.
 */
package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider

object DeviceEasterEggStore : PreferenceProvider {

    val store = getStoreProvider(
        LocalStoreScope.App,
        "device_easter_egg_store",
        true
    )

    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor

    /**
     * Each field is read from reader once, when the object initializes. Assigning a field
     * afterwards changes only memory, so a change meant to last needs a matching sharedEditor
     * write.
     */
    var easterEggEnabled = reader.getBoolean(Keys.EASTER_EGG_ENABLE, false)
    /**
     * For this field and customNetworkChannel, empty or whitespace-only text reads as null, while
     * the backing field keeps the raw string.
     */
    var customNetworkCountry = reader.getText(Keys.CUSTOM_NETWORK_COUNTRY)
        get() = field?.takeIf { it.isNotBlank() }
    var customNetworkChannel = reader.getText(Keys.CUSTOM_NETWORK_CHANNEL)
        get() = field?.takeIf { it.isNotBlank() }
    var unableRefreshToken = reader.getBoolean(Keys.UNABLE_REFRESH_TOKEN, false)
    var delayImTokenRequest = reader.getLong2(Keys.DELAY_IM_TOKEN_REQUEST)
    var delayRefreshTokenRequest = reader.getLong2(Keys.DELAY_REFRESH_TOKEN_REQUEST)
    var roomFeatureEnabled = reader.getBoolean(Keys.ENABLE_ROOM_FEATURE, false)
    var webDebugEnabled = reader.getBoolean(Keys.ENABLE_WEB_DEBUG, false)
    var swipeCardDebugEnabled = reader.getBoolean(Keys.ENABLE_SWIPE_CARD_DEBUG, false)
    var chatUserDoNotInit = reader.getBoolean(Keys.CHAT_USER_DO_NOT_INIT, false)
    var allUserVideoCallEnabled = reader.getBoolean(Keys.ENABLE_ALL_USER_VIDEO_CALL, false)

    /**
     * Resets all eleven settings in pairs, field then stored value, so memory and storage agree
     * without reloading. A new setting added above needs both steps here to be cleared.
     */
    fun clearEasterEggSettings() {
        easterEggEnabled = false
        sharedEditor.putBoolean(Keys.EASTER_EGG_ENABLE, false)
        customNetworkCountry = null
        sharedEditor.putString(Keys.CUSTOM_NETWORK_COUNTRY, null)
        customNetworkChannel = null
        sharedEditor.putString(Keys.CUSTOM_NETWORK_CHANNEL, null)
        webDebugEnabled = false
        sharedEditor.putBoolean(Keys.ENABLE_WEB_DEBUG, false)
        roomFeatureEnabled = false
        sharedEditor.putBoolean(Keys.ENABLE_ROOM_FEATURE, false)
        allUserVideoCallEnabled = false
        sharedEditor.putBoolean(Keys.ENABLE_ALL_USER_VIDEO_CALL, false)
        swipeCardDebugEnabled = false
        sharedEditor.putBoolean(Keys.ENABLE_SWIPE_CARD_DEBUG, false)
        unableRefreshToken = false
        sharedEditor.putBoolean(Keys.UNABLE_REFRESH_TOKEN, false)
        delayImTokenRequest = 0
        sharedEditor.putLong(0L, Keys.DELAY_IM_TOKEN_REQUEST)
        delayRefreshTokenRequest = 0
        sharedEditor.putLong(0L, Keys.DELAY_REFRESH_TOKEN_REQUEST)
        chatUserDoNotInit = false
        sharedEditor.putBoolean(Keys.CHAT_USER_DO_NOT_INIT, false)
    }

    /**
     * Stored key names; renaming one leaves values already saved under the old name unreachable.
     */
    object Keys {
        const val EASTER_EGG_ENABLE = "easter_egg_enable"
        const val CUSTOM_NETWORK_COUNTRY = "custom_network_cou"
        const val CUSTOM_NETWORK_CHANNEL = "custom_network_cha"
        const val UNABLE_REFRESH_TOKEN = "UNABLE_REFRESH_TOKEN"
        const val DELAY_IM_TOKEN_REQUEST = "DELAY_IM_TOKEN_REQUEST"
        const val DELAY_REFRESH_TOKEN_REQUEST = "DELAY_REFRESH_TOKEN_REQUEST"
        const val ENABLE_ROOM_FEATURE = "enable_room_feature"
        const val ENABLE_WEB_DEBUG = "enable_web_debug"
        const val ENABLE_SWIPE_CARD_DEBUG = "enable_swipe_card_debug"
        const val CHAT_USER_DO_NOT_INIT = "CHAT_USER_DO_NOT_INIT"
        const val ENABLE_ALL_USER_VIDEO_CALL = "enable_all_user_video_call"
    }
}
