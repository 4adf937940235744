/*
 * Closes the settings screen by finishing the host SettingsActivity when invoked.
 */
package com.dalrarel.live.app.ui.me

class SettingsFinishAction(val host: SettingsActivity) : Function0<Unit> {

    override fun invoke() {
        host.finish()
    }
}
