/*
 * Closes the language setting screen by finishing its host activity when invoked.
 */
package com.dalrarel.live.app.ui.me

class LanguageSettingFinishAction(val activity: LanguageSettingActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
