/*
 * Defines the view states for language settings. NoneEffect is the initial value of
 * LanguageSettingViewModel's state, ShowToastEffect is emitted after a language is chosen, and
 * LanguageChangedEffect carries an AppLanguage.
 */
package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.common.utils.AppLanguage;

import app.base2.BaseViewState;

public abstract class LanguageEffect extends BaseViewState {
    public static final class LanguageChangedEffect extends LanguageEffect {
        public final AppLanguage language;

        public LanguageChangedEffect(AppLanguage language) {
            this.language = language;
        }
    }

    public static final class NoneEffect extends LanguageEffect {
        /**
         * The constructor is public, so a separately created instance is a different object from
         * INSTANCE; an instanceof check matches both.
         */
        public static final NoneEffect INSTANCE = new NoneEffect();

        public NoneEffect() {
            super();
        }
    }

    public static final class ShowToastEffect extends LanguageEffect {
        public static final ShowToastEffect INSTANCE = new ShowToastEffect();

        public ShowToastEffect() {
            super();
        }
    }
}
