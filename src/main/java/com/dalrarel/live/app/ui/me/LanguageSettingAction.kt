/*
 * Settings row action that starts LanguageSettingActivity on top of the given SettingsActivity.
 */
package com.dalrarel.live.app.ui.me

import android.content.Intent

class LanguageSettingAction(private val activity: SettingsActivity) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, LanguageSettingActivity::class.java))
    }
}
