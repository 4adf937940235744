/*
 * When invoked, dispatches EasterEggEvent.Shake to the host settings screen's easter egg view
 * model.
 */
package com.dalrarel.live.app.ui.me

import com.live.darling.design.viewmodel.EasterEggEvent

class SettingsResetAction(val host: SettingsActivity) : Function0<Unit> {
    override fun invoke() {
        host.easterEggViewModel.dispatchEvent(EasterEggEvent.Shake)
    }

}
