/*
 * Decides the app language from a saved choice or from the device locale. A code stored under
 * current_language is used only when it exactly equals an AppLanguage code. Otherwise the device
 * language is matched by prefix, with English as the fallback.
 */
package app.storage

import android.os.Build
import android.os.LocaleList
import com.live.darling.common.utils.AppLanguage
import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider
import java.util.Locale

object LanguageStore : PreferenceProvider {
    val store = getStoreProvider(
        LocalStoreScope.App,
        "language_store",
    )
    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor

    @JvmStatic
    fun getCurrentLanguage(): AppLanguage {
        val languageCode = reader.getText("current_language")

        languageCode?.let { code ->
            val matchedLanguage = AppLanguage.entries.find { it.code == code }
            if (matchedLanguage != null) {
                return matchedLanguage
            }
        }

        // API 24 and later take the top entry of the user's locale list; older versions use the
        // default Locale.
        val languageCodeFromDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }.getLanguage()

        return AppLanguage.entries
            .find { languageCodeFromDevice.startsWith(it.code) }
            ?: AppLanguage.English
    }

    @JvmStatic
    fun getCurrentLanguageCode() = getCurrentLanguage().code
}
