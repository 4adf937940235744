/*
 * Reads the stored app language, logs the query, and emits the language as a LanguageChangedEffect
 * to the given collector.
 */
package com.dalrarel.live.app.viewmodel.me

import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger
import app.storage.LanguageStore

suspend fun queryAppLanguage(flowCollector: FlowCollector<LanguageEffect>) {
    val currentLanguage = LanguageStore.getCurrentLanguage().also {
        AppLogger.log("LanguageSetting", "queryAppLanguage")
    }
    flowCollector.emit(
        LanguageEffect.LanguageChangedEffect(
            currentLanguage
        )
    )
}
