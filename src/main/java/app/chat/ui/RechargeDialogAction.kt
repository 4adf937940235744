package app.chat.ui

import com.dalrarel.live.wallet.ui.RechargeDialog

/**
 * Opens RechargeDialog in the fragment's child fragment manager with the
 * CHAT_MESSAGE_COIN_NOT_ENOUGH scene.
 */
class RechargeDialogAction(private val chatFragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        RechargeDialog.show(
            chatFragment.childFragmentManager,
            scene = RechargeDialog.RechargeScene.CHAT_MESSAGE_COIN_NOT_ENOUGH
        )
    }
}
