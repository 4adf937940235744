/*
 * Shows the host's loading dialog, then dispatches the currently selected avatar value to its view
 * model as a TextInputEvent.
 */
package com.dalrarel.live.app.ui.me

import com.dalrarel.live.app.viewmodel.me.MeEvent

class AvatarChooseSaveAction(val host: AvatarChooseActivity) : Function0<Unit> {
    override fun invoke() {
        host.loadingDialog.show()
        val text = host.viewModel.selectedAvatar.value
        host.viewModel.dispatchEvent(MeEvent.TextInputEvent(text))
    }

}
