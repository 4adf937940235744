/*
 * Recomputes whether sending is enabled whenever the selected user list changes; the list argument
 * itself is not read.
 */
package gift

import com.live.darling.data.model.revenue.UserInfo
import java.util.ArrayList

class UserListChangedLambda(
    val dialog: GiftPanelFragment,
) : Function1<ArrayList<UserInfo>, Unit> {
    override final fun invoke(list: ArrayList<UserInfo>) {
      dialog.giftViewModel.updateSendEnabled()
    }
}
