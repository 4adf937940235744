package storage

import app.storage.DeviceCommonStore
import app.storage.getStoreProvider
import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider

/**
 * The account's token store ("token_store"), and the device settings the account writes
 * (DeviceCommonStore, where MainActivity reads them).
 */
object AppPreferences : PreferenceProvider by getStoreProvider(LocalStoreScope.App, "token_store", true) {

    fun tokenStore() = reader

    fun tokenEditor() = sharedEditor

    fun settingsEditor() = DeviceCommonStore.sharedEditor
}
