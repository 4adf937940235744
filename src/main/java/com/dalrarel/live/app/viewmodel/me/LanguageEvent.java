/*
 * Declares the events LanguageSettingViewModel accepts. Its only one, LanguageSelectedEvent,
 * carries the AppLanguage whose code is stored and applied.
 */
package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.common.utils.AppLanguage;

import app.base2.ViewEvent;

public abstract class LanguageEvent extends ViewEvent {

    public static final class LanguageSelectedEvent extends LanguageEvent {
        public final AppLanguage language;

        public LanguageSelectedEvent(AppLanguage language) {
            this.language = language;
        }
    }
}
