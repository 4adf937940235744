/*
 * Handles three settings actions. One writes a localized label for the current language into
 * Compose state, one logs the account out through ServiceLocator, and one launches the
 * account-deletion job in a coroutine. Any other UserAction type does nothing.
 */
package com.dalrarel.live.app.viewmodel.me

import app.user.deleteAccountJob
import login.AccountRemoteSource
import androidx.compose.material3.o0_2
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.R
import com.live.darling.common.utils.AppLanguage
import app.di.ServiceLocator
import app.storage.LanguageStore
import app.user.ClearBlockAction
import app.user.ClearFollowAction
import app.user.RefreshAction
import app.user.UserAction
import kotlin.coroutines.EmptyCoroutineContext

class SettingsViewModel : BaseViewModel<ViewEvent, BaseViewState>() {

    private val settingsStore =  AccountRemoteSource()

    private val _languageLabel = mutableStateOf("")
    val languageLabelFlow = _languageLabel

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a UserAction makes this cast throw a ClassCastException.
        val evt = event as UserAction
        if (evt is ClearFollowAction) {
            // This when is used as an expression, so it must cover every AppLanguage value; adding
            // a language stops compilation until that language gets a label here.
            val label = when (LanguageStore.getCurrentLanguage()) {
                AppLanguage.English -> o0_2.i.getString(R.string.xb)
                AppLanguage.Arabic -> o0_2.i.getString(R.string.xw)
                AppLanguage.Vietnamese -> o0_2.i.getString(R.string.m3)
                AppLanguage.Thai -> o0_2.i.getString(R.string.v_)
            }
            _languageLabel.value = label
        } else if (evt is ClearBlockAction) {
            // The account logs out (tag "SettingLogout", the token not expired).
            ServiceLocator.preferredConfig.logout("SettingLogout", false)
        } else if (evt is RefreshAction) {
            launchWithContext(EmptyCoroutineContext) { deleteAccountJob() }
        }
    }
}
