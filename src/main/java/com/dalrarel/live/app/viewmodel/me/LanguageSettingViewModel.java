/*
 * Exposes the current app language as a StateFlow and applies a newly selected language. The state
 * is shared from a flow that runs queryAppLanguage, and it starts at NoneEffect. On a selection,
 * handleEvent stores the language code, launches a job with the event, switches the app locales,
 * asks UserInfoCenter to sync, and emits ShowToastEffect, in that order.
 */
package com.dalrarel.live.app.viewmodel.me;

import androidx.compose.material3.o0_2;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import account.UserInfoCenter;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.user2.UserRepo;

import app.storage.LanguageStore;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 语言设置 ViewModel
 */
public final class LanguageSettingViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

    public final UserRepo userRepo;
    public final StateFlow languageState;

    public LanguageSettingViewModel(
            UserRepo userRepo
    ) {
        this.userRepo = userRepo;

        kotlinx.coroutines.flow.Flow stateSource = FlowKt.flow((collector, continuation) -> LanguageQueryLambdaKt.queryAppLanguage(collector, continuation));
        // The upstream flow keeps running for 5000 ms after the last collector leaves, so a quick
        // resubscription reuses it. Long.MAX_VALUE means the cached value is never reset to the
        // initial one.
        SharingStarted startPolicy = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        LanguageEffect.NoneEffect noneEffect = LanguageEffect.NoneEffect.INSTANCE;

        this.languageState = FlowKt.stateIn(
                stateSource,
                o0_2.r2(this),
                startPolicy,
                noneEffect);
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        LanguageEvent languageEvent = (LanguageEvent) event;
        if (languageEvent instanceof LanguageEvent.LanguageSelectedEvent) {
            LanguageStore store = LanguageStore.INSTANCE;
            LanguageEvent.LanguageSelectedEvent selectedEvent = (LanguageEvent.LanguageSelectedEvent) languageEvent;
            String code = selectedEvent.language.getCode();
            store.getSharedEditor().putString("current_language", code);
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserIntroduceUpdateLambdaKt.userIntroduceUpdate(this, languageEvent, continuation));
            // 切换应用内语言并通知已存在的界面
            LocaleListCompat forLanguageTag = LocaleListCompat.forLanguageTags(selectedEvent.language.getCode());
            // forLanguageTags takes a comma-separated list of tags, so a single code yields a
            // one-locale list.
            AppCompatDelegate.setApplicationLocales(forLanguageTag);
            UserInfoCenter.INSTANCE.syncUser();

            emitState(LanguageEffect.ShowToastEffect.INSTANCE);
        }
    }
}
