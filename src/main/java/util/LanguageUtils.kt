package util

import android.content.Context
import app.misc2.LocaleHelper
import app.storage.LanguageStore
import com.live.darling.common.utils.AppLanguage

object LanguageUtils {
    /**
     * Puts [language] into the context's resources. Returns false, doing nothing, when it already
     * is the app's language.
     */
    @JvmStatic
    fun setLanguage(context: Context, language: AppLanguage): Boolean {
        if (LanguageStore.getCurrentLanguage() == language) return false
        LocaleHelper.applyLanguage(context, language)
        return true
    }
}
