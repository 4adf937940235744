package com.dalrarel.live.app.ui.me

import com.live.darling.design.viewmodel.EasterEggEvent

/** A tap on the settings title counts towards the easter egg (five quick taps open it). */
class TitleClickAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.easterEggViewModel.dispatchEvent(EasterEggEvent.Shake)
    }
}
