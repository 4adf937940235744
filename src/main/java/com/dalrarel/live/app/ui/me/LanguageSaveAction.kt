/*
 * Applies a chosen language and records the choice. Only if LanguageUtils.setLanguage succeeds on
 * the application context does it tell the view model about the selection and send a save-click
 * event keyed by the language code.
 */
package com.dalrarel.live.app.ui.me

import com.dalrarel.live.app.viewmodel.me.LanguageEvent
import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2
import app.avatar.LanguageOption
import util.LanguageUtils

class LanguageSaveAction(
    val activity: LanguageSettingActivity,
    val languageItem: LanguageOption
) : Function0<Unit> {
    override fun invoke() {
        val appContext = activity.applicationContext
        if (LanguageUtils.setLanguage(appContext, languageItem.language)) {
            val language = languageItem.language
            activity.viewModelLazy.value.dispatchEvent(LanguageEvent.LanguageSelectedEvent(language))

            val code = language.code
            // The language code is sent twice: once embedded in the action string and once as a
            // separate "language" field.
            val event = j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:settings_language_page_save_click,language:" + code,
                "settings_language_page_save_click"
            )
            event.put("language", code)
            event.priority = 0
            event.send()
        }
    }
}
