/*
 * Toggles whether a tapped user is among the selected receivers, but only when the scene has no
 * fixed receiver and the batch type is single.
 */
package gift

import app.gift2.Analytics
import android.view.View
import app.xlist.ObservableList
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.UserInfo

class UserSelectClickHandler(
    val dialog: GiftPanelFragment,
    val users: ObservableList<UserInfo>,
) : Function2<View, Int, Unit> {
    override final fun invoke(view: View, position: Int) {
      if (dialog.sceneInfo.receiver == null && dialog.giftViewModel.batchType.value
              === GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
            // getOrNull skips a tap whose position is past the end of the list.
            val info = users.getOrNull(position)
            if (info != null) {
              val contains = 
                  dialog.giftViewModel.users.value?.contains(info) ?: false
        
              if (contains) {
                // The selected list is changed in place and the same instance is set back. If the
                // current value is null, apply does not run and null is set again.
                dialog.giftViewModel.users.setValue(
                    (dialog.giftViewModel.users.value?.apply {
                      remove(info)
                    }))
                Analytics.tracker().logUserClick()
                  } else {
                    dialog.giftViewModel.users.setValue(
                        (dialog.giftViewModel.users.value?.apply {
                          add(info)
                        }))
                    // Both adding and removing a user log the same click event.
                    Analytics.tracker().logUserClick()
                  }
            }
        }
    }
}
