/*
 * Closes the host AvatarChooseActivity when invoked, with no other effect.
 */
package com.dalrarel.live.app.ui.me

class AvatarChooseFinishAction(val host: AvatarChooseActivity) : Function0<Unit> {
    override fun invoke() {
        host.finish()
    }
}
