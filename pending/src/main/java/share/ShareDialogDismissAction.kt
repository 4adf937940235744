/*
 * Works as a no-argument callback that shows the dialog's presenter and then dispatches a
 * GetShareInfo action to the dialog's view model, carrying the dialog's target name, its room id
 * and the chosen ShareEvent.
 */
package share

import com.live.darling.design.dialog.share.ShareDialogAction
import com.live.darling.design.dialog.share.ShareDialogFragment

class ShareDialogDismissAction(
    private val dialog: ShareDialogFragment,
    private val event: ShareEvent
) : Function0<Unit> {

    override fun invoke() {
        dialog.PresenterLazy.value.show()
        dialog.viewModelLazy.value.dispatchEvent(
            ShareDialogAction.GetShareInfo(
                targetName = dialog.targetName,
                roomId = dialog.roomId,
                event = event
            )
        )
    }
}
