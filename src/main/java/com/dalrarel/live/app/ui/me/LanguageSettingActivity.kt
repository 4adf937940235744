/*
 * Presents the app-language picker as a Compose screen driven by the view model's languageState.
 * Opening the screen sends one exposure statistics event from onCreate. While the state is
 * NoneEffect a loading placeholder is shown. Once it becomes LanguageChangedEffect, a row list
 * with one option per AppLanguage is built with the current language marked, and row choices go to
 * LanguageConfirmDialogAction. When ShowToastEffect reaches refreshUI, the main page opens and
 * this activity closes.
 */
package com.dalrarel.live.app.ui.me

import app.base2.ViewModelLazy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.j0_2
import com.dalrarel.live.app.viewmodel.me.LanguageEffect
import com.dalrarel.live.app.viewmodel.me.LanguageSettingViewModel
import com.live.darling.R
import com.live.darling.common.utils.AppLanguage
import app.avatar.HiltLanguageSettingActivity
import app.base2.BaseViewState
import app.logging.AppLogger
import app.avatar.LanguageOption
import app.avatar.SettingsItems
import app.ui.state.loadingContent
import app.blur.densitySpacer as StatusBarSpacer
import app.ui.components.ContentLayouts

class LanguageSettingActivity : HiltLanguageSettingActivity(){

    /**
     * Held as a named property so viewModel can delegate to it; the lambdas supply this activity
     * as owner plus its store, factory and creation extras.
     */
    val viewModelLazy = ViewModelLazy(
        { this },
        LanguageSettingViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val viewModel: LanguageSettingViewModel by viewModelLazy

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Fired once per onCreate, so when a configuration change recreates the activity, the
        // exposure is logged again.
        val event = j0_2.g(
            AppLogger.instance, "StatisticUtil", "action:settings_language_page_expose",
            "settings_language_page_expose"
        )
        event.priority = 0
        event.send()
    }

    override fun refreshUI(uiEvent: BaseViewState) {
        when {
            // Compared by equality with the singleton INSTANCE rather than by type check; every
            // other state is ignored here.
            uiEvent == LanguageEffect.ShowToastEffect.INSTANCE -> {
                v1_2.openPage("main")
                finish()
            }
        }
    }

    @Composable
    override fun Content() {
        setContent {
            val state by viewModel.languageState.collectAsState()
            Column {
                StatusBarSpacer()
                ContentLayouts.Tabs(
                    textRes = R.string.fc,
                    iconRes = R.drawable.ia,
                    onTabClick = LanguageSettingFinishAction(this@LanguageSettingActivity)
                )
                when (state) {
                    is LanguageEffect.NoneEffect -> {
                        loadingContent()
                    }
                    is LanguageEffect.LanguageChangedEffect -> {
                        // state is a delegated property, which Kotlin cannot smart-cast, so this
                        // branch casts explicitly.
                        val current = state as LanguageEffect.LanguageChangedEffect
                        SettingsItems.SettingRowList(
                            items = *AppLanguage.values().map {
                                // This when has no else branch, so each AppLanguage constant needs
                                // a branch of its own; adding a language without one fails to
                                // compile.
                                when (it) {
                                    // The flag is true only for the language held in current; for
                                    // example, if current.language is Thai, just the Thai row is
                                    // marked.
                                    AppLanguage.English -> LanguageOption(
                                        it,
                                        o0_2.i.getString(R.string.xb),
                                        it == current.language
                                    )
                                    AppLanguage.Arabic -> LanguageOption(
                                        it,
                                        o0_2.i.getString(R.string.xw),
                                        it == current.language
                                    )
                                    AppLanguage.Thai -> LanguageOption(
                                        it,
                                        o0_2.i.getString(R.string.v_),
                                        current.language == it
                                    )
                                    AppLanguage.Vietnamese -> LanguageOption(
                                        it,
                                        o0_2.i.getString(R.string.m3),
                                        current.language == it
                                    )
                                }
                            }.toTypedArray(),
                            itemContent = LanguageConfirmDialogAction(this@LanguageSettingActivity)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initialize() {
    }
}
