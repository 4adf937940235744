package com.dalrarel.live.app.viewmodel.me;

import androidx.compose.material3.o0_2;

import java.lang.ref.WeakReference;

import account.UserInfoCenter;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.user2.UserRepo;

import app.storage.LanguageStore;

import app.sharing.f0_2;
import app.sharing.g0_2;
import app.sharing.p0_2;

/**
 * 语言设置 ViewModel
 */
public final class LanguageSettingViewModel extends BaseViewModel {

    public final UserRepo languageStore;
    public final f0_2 languageState;

    public LanguageSettingViewModel(
            UserRepo languageStore
    ) {
        this.languageStore = languageStore;

        // languageState starts as NoneEffect until the source produces a value.
        g0_2 stateSource = new g0_2<>(new LanguageStateProducer(null));
        p0_2 startPolicy = new p0_2(5000L, Long.MAX_VALUE);
        LanguageEffect.NoneEffect noneEffect = LanguageEffect.NoneEffect.INSTANCE;

        this.languageState = b2.c_2.Y(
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
            // The code is persisted before the locale is applied.
            store.getSharedEditor().putString("current_language", code);
            // The launched job runs independently; the steps below do not wait for it.
            UserIntroduceUpdateLambda userIntroduceUpdateLambda = new UserIntroduceUpdateLambda(this, languageEvent, null);
            launchWithContext(EmptyCoroutineContext.INSTANCE, userIntroduceUpdateLambda);
            // 切换应用内语言并通知已存在的界面
            u3.h_2 forLanguageTag = u3.h_2.b(selectedEvent.language.getCode());
            // When u3.a_2.a() is true, the tag is handed to n.h_2.b_2.b, and only if n.h_2.i()
            // returns non-null.
            if (u3.a_2.a()) {
                Object systemLocales = n.h_2.i();
                if (systemLocales != null) {
                    n.h_2.b_2.b(systemLocales, n.h_2.a_2.a(forLanguageTag.a.a()));
                }
            } else if (!forLanguageTag.equals(n.h_2.c)) {
                synchronized (n.h_2.h) {
                    n.h_2.c = forLanguageTag;
                    z.b_2<WeakReference<n.h_2>> delegates = n.h_2.g;
                    z.e_2 cursor = delegates.new a_2();
                    while (cursor.hasNext()) {
                        n.h_2 delegate = (n.h_2) ((WeakReference) cursor.next()).get();
                        // Delegates whose weak references were cleared are skipped.
                        if (delegate != null) {
                            delegate.d();
                        }
                    }
                }
            }
            UserInfoCenter.Companion.refresh();

            // Emitted on every selection, even when the locale was already current.
            emitState(LanguageEffect.ShowToastEffect.INSTANCE);
        }
    }
}
