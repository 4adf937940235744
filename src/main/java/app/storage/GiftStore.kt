/*
 * Gives access to the app-scoped file_gift_store preferences through the store getStoreProvider
 * builds, and names the keys for gift panel state.
 */
package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider

object GiftStore : PreferenceProvider {

    val store = getStoreProvider(
        LocalStoreScope.App,
        "file_gift_store"
    )

    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor

    /**
     * These are only key constants; this object never reads or writes these entries itself.
     */
    const val GIFT_PANEL_VERSION_KEY = "gift_panel_version"
    const val GIFT_TAB_SELECTED_ID_KEY = "gift_tab_selected_id"
    const val BAG_TAB_SELECTED_ID_KEY = "bag_tab_selected_id"
    const val SEND_GIFT_USER_ID_KEY = "send_gift_user_id"
    const val GIFT_TAB_TYPE_LAST_SELECTED_KEY = "gift_tab_type_last_selected"
    const val COMBO_GIFT_KEY = "combo_gift"
}
